/*
 * Supplies MediaStore from CacheModule.provideMediaStore(). There are no dependencies, and the
 * result is null-checked.
 */
package app.di;

import app.cache.MediaStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepStateProvider implements Factory<MediaStore> {
    public SleepStateProvider() {
    }

    @Override
    public MediaStore get() {
        return provide();
    }

    public static MediaStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.provideMediaStore());
    }
}
