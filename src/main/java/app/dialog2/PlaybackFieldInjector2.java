/*
 * Static setters that write a PlayerState and a PlaybackControls object into the matching fields
 * of a PlaybackSpeedDialog2. Neither checks its argument, so a null is stored as given.
 */
package app.dialog2;

import app.player.PlayerState;
import com.elnetec.domain.feature.playback.PlaybackControls;

public final class PlaybackFieldInjector2 {
    public static void setAppPrefs(PlaybackSpeedDialog2 target, PlayerState appPrefs) {
        target.appPrefs = appPrefs;
    }

    public static void setPlaybackPreferences(PlaybackSpeedDialog2 target, PlaybackControls playbackPreferences) {
        target.playbackPreferences = playbackPreferences;
    }
}
