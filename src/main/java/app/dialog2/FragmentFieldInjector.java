/*
 * Static setter that writes a PlayerState straight into an AutoRewindTimeDialog's appPrefs field.
 */
package app.dialog2;

import app.player.PlayerState;

public final class FragmentFieldInjector {
    public static void setAppPrefs(AutoRewindTimeDialog autoRewindTimeDialog, PlayerState appPrefs) {
        autoRewindTimeDialog.appPrefs = appPrefs;
    }
}
