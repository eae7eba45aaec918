/*
 * Supplies DeviceSyncUseCase by adapting a resolved PlaybackStartUseCase through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.DeviceSyncUseCase;
import app.usecase.PlaybackStartUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationProvider implements Factory<DeviceSyncUseCase> {
    private final Provider<PlaybackStartUseCase> playbackStartUseCaseProvider;

    public NotificationProvider(Provider<PlaybackStartUseCase> playbackStartUseCaseProvider) {
        this.playbackStartUseCaseProvider = playbackStartUseCaseProvider;
    }

    @Override
    public DeviceSyncUseCase get() {
        // The use case is fetched at call time, not at construction.
        return provide(playbackStartUseCaseProvider.get());
    }

    public static DeviceSyncUseCase provide(PlaybackStartUseCase playbackStartUseCase) {
        // A null from asImpl throws NullPointerException before the value is handed out.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(playbackStartUseCase));
    }
}
