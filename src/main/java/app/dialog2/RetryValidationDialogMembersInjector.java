package app.dialog2;

import app.player.AppPreferences;

public final class RetryValidationDialogMembersInjector {
    /**
     * Direct field store; a null cachePrefs is stored as is.
     */
    public static void setCachePrefs(RetryValidationDialog instance, AppPreferences cachePrefs) {
        instance.cachePrefs = cachePrefs;
    }
}
