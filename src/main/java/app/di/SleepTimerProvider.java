package app.di;

import app.cache.InboxPageStore;

public final class SleepTimerProvider implements bf.a_2 {
    /**
     * Supplies InboxPageStore from CacheModule; this method takes no inputs.
     */
    public static InboxPageStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.provideInboxPageStore());
    }
}
