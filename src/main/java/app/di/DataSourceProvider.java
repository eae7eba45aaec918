package app.di;

import app.media2.PlaylistManager;
import app.media2.PlaylistUpdater;

public final class DataSourceProvider implements bf.a_2 {
    /**
     * Binds PlaylistUpdater to PlaylistManager through the caller's PlayerModule.
     */
    public static PlaylistUpdater provide(PlayerModule playerModule, PlaylistManager playlistManager) {
        return ud.b_2.d(playerModule.bindDownloadCacheStore(playlistManager));
    }
}
