package app.dialog2;

import app.view.BrowseView;
import app.player.PlayerState;

/**
 * Static setters writing PlaybackJumpDialog fields directly, replacing any earlier value.
 */
public final class AudioFieldInjector {
    public static void setPresenter(PlaybackJumpDialog target, PlayerState presenter) {
        target.appPrefs = presenter;
    }

    public static void setAudioState(PlaybackJumpDialog target, BrowseView presenter) {
        target.appTracker = presenter;
    }
}
