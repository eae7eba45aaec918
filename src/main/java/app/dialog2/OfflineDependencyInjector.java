/*
 * Static setters that fill six fields of a PlaybackSpeedDialog: appPrefs as a PlayerState,
 * appTracker as a BrowseView, a HostView dialog navigator, an EqualizerPanel, PlayerControls and
 * an OptionalStateSource of Playlist. Each writes one separate field directly, without null checks
 * or a return value, so the setters can run in any order and a second call to one replaces its
 * earlier value.
 */
package app.dialog2;

import app.audio.EqualizerPanel;
import app.dialogs.HostView;
import app.player.PlayerState;
import app.state.OptionalStateSource;
import app.view.BrowseView;
import com.elnetec.domain.feature.playback.PlayerControls;
import playlist.Playlist;

public final class OfflineDependencyInjector {
    public static void injectAppPrefs(PlaybackSpeedDialog instance, PlayerState appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectAppTracker(PlaybackSpeedDialog instance, BrowseView appTracker) {
        instance.appTracker = appTracker;
    }

    public static void injectDialogNavigator(PlaybackSpeedDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectEqualizer(PlaybackSpeedDialog instance, EqualizerPanel equalizer) {
        instance.equalizer = equalizer;
    }

    public static void injectPlaybackManager(PlaybackSpeedDialog instance, PlayerControls playbackManager) {
        instance.playbackManager = playbackManager;
    }

    public static void injectPlayedPlaylist(PlaybackSpeedDialog instance,
            OptionalStateSource<Playlist> playedPlaylist) {
        instance.playedPlaylist = playedPlaylist;
    }
}
