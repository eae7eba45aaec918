/*
 * Supplies PlaybackTimeStore from CacheModule.providePlaybackTimeStore(). It injects nothing, and
 * a null store throws NullPointerException.
 */
package app.di;

import app.cache.PlaybackTimeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SleepPreferenceProvider implements Factory<PlaybackTimeStore> {
    public SleepPreferenceProvider() {
    }

    @Override
    public PlaybackTimeStore get() {
        return provide();
    }

    public static PlaybackTimeStore provide() {
        return Preconditions.checkNotNullFromProvides(CacheModule.INSTANCE.providePlaybackTimeStore());
    }
}
