package app.dialog2;

import app.player.AppPreferences;

public final class RetryValidationDialogMembersInjector {
    /**
     * Direct field store; a null obj leaves cachePrefs null.
     */
    public static void setHandler(RetryValidationDialog instance, AppPreferences obj) {
        instance.cachePrefs = obj;
    }
}
