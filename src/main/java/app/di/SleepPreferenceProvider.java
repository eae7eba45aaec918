package app.di;

import app.cache.PlaybackTimeStore;

public final class SleepPreferenceProvider implements bf.a_2 {
    /**
     * Supplies PlaybackTimeStore from CacheModule; this method takes no inputs.
     */
    public static PlaybackTimeStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.providePlaybackTimeStore());
    }
}
