/*
 * Produces MediaOutdateController from a MediaOutdateManager. It calls an instance method on an
 * injected PlayerModule, so the result depends on whichever PlayerModule the provider returns.
 */
package app.di;

import app.media2.MediaOutdateController;
import app.media2.MediaOutdateManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AudioStateProvider implements Factory<MediaOutdateController> {
    /**
     * The module is resolved through a provider because provideMediaOutdateController is called on
     * an instance, not on a static singleton.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<MediaOutdateManager> mediaOutdateManagerProvider;

    public AudioStateProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<MediaOutdateManager> mediaOutdateManagerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.mediaOutdateManagerProvider = mediaOutdateManagerProvider;
    }

    @Override
    public MediaOutdateController get() {
        // Both providers are read on every call, module first and manager second, matching
        // provide's parameter order. Nothing is cached here.
        return provide(playerModuleProvider.get(), mediaOutdateManagerProvider.get());
    }

    public static MediaOutdateController provide(PlayerModule playerModule, MediaOutdateManager mediaOutdateManager) {
        return Preconditions.checkNotNullFromProvides(playerModule.provideMediaOutdateController(mediaOutdateManager));
    }
}
