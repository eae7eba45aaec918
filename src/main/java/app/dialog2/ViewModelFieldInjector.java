/*
 * Static setter that writes a Navigator into the activityNavigator field of a
 * StreamingWifiWaitDialog.
 */
package app.dialog2;

import app.dialogs.Navigator;

public final class ViewModelFieldInjector {
    public static void setActivityNavigator(StreamingWifiWaitDialog target, Navigator activityNavigator) {
        target.activityNavigator = activityNavigator;
    }
}
