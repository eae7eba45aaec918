package app.dialog2;

import app.player.PlayerState;
import com.elnetec.domain.feature.playback.PlaybackControls;

/**
 * Static setters writing PlaybackSpeedDialog2 fields directly; each replaces any earlier value
 * unchecked.
 */
public final class PlaybackFieldInjector2 {
    public static void setPresenter(PlaybackSpeedDialog2 target, PlayerState presenter) {
        target.appPrefs = presenter;
    }

    public static void setPlaybackState(PlaybackSpeedDialog2 target, PlaybackControls presenter) {
        target.playbackPreferences = presenter;
    }
}
