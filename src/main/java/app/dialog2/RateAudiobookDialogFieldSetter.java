/*
 * Writes a Navigator and an AppFlavor directly into a RateAudiobookDialog's fields, one static
 * method each. A later call replaces the earlier value.
 */
package app.dialog2;

import app.dialogs.Navigator;
import com.elnetec.AppFlavor;

public final class RateAudiobookDialogFieldSetter {
  public static void setActivityNavigator(RateAudiobookDialog dialog, Navigator activityNavigator) {
    dialog.activityNavigator = activityNavigator;
  }

  public static void setAppFlavor(RateAudiobookDialog dialog, AppFlavor appFlavor) {
    dialog.appFlavor = appFlavor;
  }
}
