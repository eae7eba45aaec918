package app.dialog2;

import app.dialogs.HostView;
import app.dialogs.Navigator;
import app.notification.base.SchedulersProvider;

/**
 * Each setter writes one dialog field directly with no null check; a repeated call replaces the
 * earlier dependency.
 */
public final class ChangeCatalogDialogMembersInjector {
    public static void setInterceptor(ChangeCatalogDialog instance, Navigator obj) {
        instance.activityNavigator = obj;
    }
    public static void setLogger(ChangeCatalogDialog instance, HostView obj) {
        instance.dialogNavigator = obj;
    }
    public static void setController(ChangeCatalogDialog instance, SchedulersProvider obj) {
        instance.schedulersProvider = obj;
    }
}
