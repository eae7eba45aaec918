package app.dialog2;

import app.player.PlayerState;
import app.view.BrowseView;

/**
 * Static setters that assign one AutoSnoozeDialog field each, unchecked, null included.
 */
public final class PanelFieldInjector {
    public static void setHandler(AutoSnoozeDialog autoSnoozeDialog, PlayerState playerState) {
        autoSnoozeDialog.appPrefs = playerState;
    }

    public static void setModel(AutoSnoozeDialog autoSnoozeDialog, BrowseView browseView) {
        autoSnoozeDialog.appTracker = browseView;
    }
}
