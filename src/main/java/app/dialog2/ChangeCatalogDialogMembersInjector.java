/*
 * Static setters that write a Navigator, a HostView and a SchedulersProvider straight into the
 * matching fields of a ChangeCatalogDialog. Each field is set by its own call, so the order of
 * calls does not matter.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.dialogs.Navigator;
import app.notification.base.SchedulersProvider;

public final class ChangeCatalogDialogMembersInjector {
    /**
     * The argument is stored without a check, so passing null leaves the field null.
     */
    public static void setActivityNavigator(ChangeCatalogDialog instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
    public static void setDialogNavigator(ChangeCatalogDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }
    public static void setSchedulersProvider(ChangeCatalogDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
