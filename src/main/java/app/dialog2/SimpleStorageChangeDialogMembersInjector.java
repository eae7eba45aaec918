/*
 * Static setter that stores a Navigator directly in a SimpleStorageChangeDialog's
 * activityNavigator field, without a null check.
 */
package app.dialog2;

import app.dialogs.Navigator;

public final class SimpleStorageChangeDialogMembersInjector {
    public static void setActivityNavigator(SimpleStorageChangeDialog instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }
}
