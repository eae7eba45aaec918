package app.di;

import app.media3.ExoPlayerController;
import app.media3.PlayerViewController;

public final class PlayerListenerProvider implements bf.a_2 {
    /**
     * Binds PlayerViewController to ExoPlayerController through the caller's PlayerModule.
     */
    public static PlayerViewController provide(PlayerModule playerModule, ExoPlayerController exoPlayerController) {
        return ud.b_2.d(playerModule.bindAudioFocusHelper(exoPlayerController));
    }
}
