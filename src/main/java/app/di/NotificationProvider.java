package app.di;

import app.usecase.DeviceSyncUseCase;
import app.usecase.PlaybackStartUseCase;

public final class NotificationProvider implements bf.a_2 {
    /**
     * Binds DeviceSyncUseCase to PlaybackStartUseCase through ImplAdapters.
     */
    public static DeviceSyncUseCase provide(PlaybackStartUseCase playbackStartUseCase) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindDeviceSyncUseCase(playbackStartUseCase));
    }
}
