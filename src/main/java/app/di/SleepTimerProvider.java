/*
 * Supplies InboxPageStore from CacheModule.provideInboxPageStore(). It has no dependencies, and a
 * null result throws NullPointerException.
 */
package app.di;

import app.cache.InboxPageStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepTimerProvider implements Factory<InboxPageStore> {
    public SleepTimerProvider() {
    }

    @Override
    public InboxPageStore get() {
        return provide();
    }

    public static InboxPageStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideInboxPageStore());
    }
}
