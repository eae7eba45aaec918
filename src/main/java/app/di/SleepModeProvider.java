/*
 * Supplies PlayProgressStore from CacheModule.providePlayProgressStore(). It has no dependencies,
 * and a null result throws NullPointerException.
 */
package app.di;

import app.cache.PlayProgressStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepModeProvider implements Factory<PlayProgressStore> {
    public SleepModeProvider() {
    }

    @Override
    public PlayProgressStore get() {
        return provide();
    }

    public static PlayProgressStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providePlayProgressStore());
    }
}
