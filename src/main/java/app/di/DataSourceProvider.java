/*
 * Supplies PlaylistUpdater from a PlaylistManager through the bindDownloadCacheStore method of the
 * injected PlayerModule. The module instance and the manager are both resolved on each get() call.
 */
package app.di;

import app.media2.PlaylistManager;
import app.media2.PlaylistUpdater;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DataSourceProvider implements Factory<PlaylistUpdater> {
    /**
     * The module is injected, so bindDownloadCacheStore runs on whichever PlayerModule instance
     * the component supplies.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<PlaylistManager> playlistManagerProvider;

    public DataSourceProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<PlaylistManager> playlistManagerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.playlistManagerProvider = playlistManagerProvider;
    }

    @Override
    public PlaylistUpdater get() {
        return provide(playerModuleProvider.get(), playlistManagerProvider.get());
    }

    public static PlaylistUpdater provide(PlayerModule playerModule, PlaylistManager playlistManager) {
        // A null from bindDownloadCacheStore throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(playerModule.bindDownloadCacheStore(playlistManager));
    }
}
