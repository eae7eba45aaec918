/*
 * Writes the given MediaOutdateController directly into an OutdatedTracksDialog's
 * mediaUpdateManager field.
 */
package app.dialog2;

import app.media2.MediaOutdateController;

public final class OutdatedTracksDialogFieldSetter {
  public static void setMediaUpdateManager(OutdatedTracksDialog dialog,
      MediaOutdateController mediaUpdateManager) {
    dialog.mediaUpdateManager = mediaUpdateManager;
  }
}
