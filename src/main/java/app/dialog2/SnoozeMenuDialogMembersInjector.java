/*
 * Static setters that write four collaborators straight into a SnoozeMenuDialog: a HostView, a
 * PlayerControls, an OptionalStateSource of Playlist and a SnoozeFeature. Each setter touches only
 * its own field, so they can run in any order. No argument is checked for null.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.state.OptionalStateSource;
import com.elnetec.domain.feature.playback.PlayerControls;
import playlist.Playlist;
import snooze.SnoozeFeature;

public final class SnoozeMenuDialogMembersInjector {
    public static void setDialogNavigator(SnoozeMenuDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }
    public static void setPlaybackFeature(SnoozeMenuDialog instance, PlayerControls playbackFeature) {
        instance.playbackFeature = playbackFeature;
    }
    public static void setPlayedPlaylist(SnoozeMenuDialog instance, OptionalStateSource<Playlist> playedPlaylist) {
        instance.playedPlaylist = playedPlaylist;
    }
    public static void setSnoozeFeature(SnoozeMenuDialog instance, SnoozeFeature snoozeFeature) {
        instance.snoozeFeature = snoozeFeature;
    }
}
