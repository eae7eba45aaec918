/*
 * Writes the given Navigator directly into a RestartAppDialog's activityNavigator field.
 */
package app.dialog2;

import app.dialogs.Navigator;

public final class RestartAppDialogFieldSetter {
  public static void setActivityNavigator(RestartAppDialog dialog, Navigator activityNavigator) {
    dialog.activityNavigator = activityNavigator;
  }
}
