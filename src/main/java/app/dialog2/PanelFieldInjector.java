package app.dialog2;

import app.player.PlayerState;
import app.view.BrowseView;

/**
 * Static setters that assign one AutoSnoozeDialog field each, unchecked, null included.
 */
public final class PanelFieldInjector {
    public static void setAppPrefs(AutoSnoozeDialog autoSnoozeDialog, PlayerState appPrefs) {
        autoSnoozeDialog.appPrefs = appPrefs;
    }

    public static void setAppTracker(AutoSnoozeDialog autoSnoozeDialog, BrowseView appTracker) {
        autoSnoozeDialog.appTracker = appTracker;
    }
}
