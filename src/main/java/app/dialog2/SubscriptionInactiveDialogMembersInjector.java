/*
 * Static setter that stores a Navigator directly in a SubscriptionInactiveDialog's
 * activityNavigator field, without a null check.
 */
package app.dialog2;

import app.dialogs.Navigator;

public final class SubscriptionInactiveDialogMembersInjector {
    public static void setActivityNavigator(SubscriptionInactiveDialog instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
