package app.di;

import app.cache.PackStore;

public final class SleepDurationProvider implements bf.a_2 {
    /**
     * Supplies PackStore from CacheModule; this method takes no inputs.
     */
    public static PackStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.providePackStore());
    }
}
