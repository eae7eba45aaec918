/*
 * Static setters that each write one dependency, a PlayerState or a BrowseView, into a field of
 * the given PlaybackJumpDialog.
 */
package app.dialog2;

import app.view.BrowseView;
import app.player.PlayerState;

public final class AudioFieldInjector {
    public static void setAppPrefs(PlaybackJumpDialog target, PlayerState appPrefs) {
        target.appPrefs = appPrefs;
    }

    public static void setAppTracker(PlaybackJumpDialog target, BrowseView appTracker) {
        target.appTracker = appTracker;
    }
}
