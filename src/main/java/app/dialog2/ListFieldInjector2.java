/*
 * Static setter that writes a Navigator into the activityNavigator field of a MailSentDialog.
 */
package app.dialog2;

import app.dialogs.Navigator;

public final class ListFieldInjector2 {
    public static void setActivityNavigator(MailSentDialog target, Navigator activityNavigator) {
        target.activityNavigator = activityNavigator;
    }
}
