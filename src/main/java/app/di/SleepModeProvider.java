package app.di;

import app.cache.PlayProgressStore;

public final class SleepModeProvider implements bf.a_2 {
    /**
     * Supplies PlayProgressStore from CacheModule; this method takes no inputs.
     */
    public static PlayProgressStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.providePlayProgressStore());
    }
}
