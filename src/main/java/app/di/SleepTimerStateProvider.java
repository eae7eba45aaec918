package app.di;

import app.cache.HomeStore;

public final class SleepTimerStateProvider implements bf.a_2 {
    /**
     * Supplies the cache HomeStore from CacheModule; this method takes no inputs.
     */
    public static HomeStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.provideHomeStore());
    }
}
