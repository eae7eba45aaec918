package app.dialog2;

import app.dialogs.HostView;
import app.state.OptionalStateSource;
import com.elnetec.domain.feature.playback.PlayerControls;
import playlist.Playlist;
import snooze.SnoozeFeature;

/**
 * Each static setter writes one SnoozeMenuDialog field directly; none checks for null, and a later
 * call replaces the earlier value.
 */
public final class SnoozeMenuDialogMembersInjector {
    public static void setLogger(SnoozeMenuDialog instance, HostView obj) {
        instance.dialogNavigator = obj;
    }
    public static void setPlayback(SnoozeMenuDialog instance, PlayerControls obj) {
        instance.playbackFeature = obj;
    }
    public static void setProvider(SnoozeMenuDialog instance, OptionalStateSource<Playlist> obj) {
        instance.playedPlaylist = obj;
    }
    public static void setItemSource(SnoozeMenuDialog instance, SnoozeFeature obj) {
        instance.snoozeFeature = obj;
    }
}
