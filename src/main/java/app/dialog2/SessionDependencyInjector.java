/*
 * Static setters that fill three fields of a StorageEjectedDialog: a Navigator, a PlayerState held
 * as appPrefs and a StorageManager; each writes its own field unchecked, so order is free.
 */
package app.dialog2;

import app.dialogs.Navigator;
import app.player.PlayerState;
import storage.cache.StorageManager;

public final class SessionDependencyInjector {
    public static void injectActivityNavigator(StorageEjectedDialog instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectAppPrefs(StorageEjectedDialog instance, PlayerState appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectStoragesManager(StorageEjectedDialog instance, StorageManager storagesManager) {
        instance.storagesManager = storagesManager;
    }
}
