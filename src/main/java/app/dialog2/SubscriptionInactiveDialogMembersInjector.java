package app.dialog2;

import app.dialogs.Navigator;

public final class SubscriptionInactiveDialogMembersInjector {
    /**
     * Direct field write; a null Navigator is stored without any check.
     */
    public static void setInterceptor(SubscriptionInactiveDialog instance, Navigator obj) {
        instance.activityNavigator = obj;
    }
}
