/*
 * Supplies PackStore from CacheModule.providePackStore(). There is nothing to inject, and the
 * result is null-checked.
 */
package app.di;

import app.cache.PackStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepDurationProvider implements Factory<PackStore> {
    public SleepDurationProvider() {
    }

    @Override
    public PackStore get() {
        return provide();
    }

    public static PackStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providePackStore());
    }
}
