/*
 * Produces PlayerViewController from an ExoPlayerController by calling bindAudioFocusHelper on an
 * injected PlayerModule.
 */
package app.di;

import app.media3.ExoPlayerController;
import app.media3.PlayerViewController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerListenerProvider implements Factory<PlayerViewController> {
    /**
     * This is a provider because bindAudioFocusHelper is an instance method on the module.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<ExoPlayerController> exoPlayerControllerProvider;

    public PlayerListenerProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<ExoPlayerController> exoPlayerControllerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.exoPlayerControllerProvider = exoPlayerControllerProvider;
    }

    @Override
    public PlayerViewController get() {
        // Both dependencies are fetched on every call, in the order of provide's parameters.
        return provide(playerModuleProvider.get(), exoPlayerControllerProvider.get());
    }

    public static PlayerViewController provide(PlayerModule playerModule, ExoPlayerController exoPlayerController) {
        // The result is handed out only when non-null. A null from bindAudioFocusHelper throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(playerModule.bindAudioFocusHelper(exoPlayerController));
    }
}
