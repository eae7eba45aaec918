/*
 * Supplies app.cache.HomeStore from CacheModule.provideHomeStore(). This type is separate from the
 * app.usecase.HomeStore that MediaQueueProvider binds.
 */
package app.di;

import app.cache.HomeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepTimerStateProvider implements Factory<HomeStore> {
    public SleepTimerStateProvider() {
    }

    @Override
    public HomeStore get() {
        return provide();
    }

    public static HomeStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideHomeStore());
    }
}
