package app.di;

import app.media2.MediaOutdateController;
import app.media2.MediaOutdateManager;

public final class AudioStateProvider implements bf.a_2 {
    /**
     * Binds MediaOutdateController to MediaOutdateManager through the caller's PlayerModule.
     */
    public static MediaOutdateController provide(PlayerModule playerModule, MediaOutdateManager mediaOutdateManager) {
        return ud.b_2.d(playerModule.bindDownloadInfoStore(mediaOutdateManager));
    }
}
