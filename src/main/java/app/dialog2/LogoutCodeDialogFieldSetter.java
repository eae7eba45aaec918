/*
 * Assigns each given dependency straight into the matching field of a LogoutCodeDialog, one static
 * method per field. Each call overwrites whatever was there, and no argument is checked for null.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.state.OptionalStateSource;
import app.usecase.ContentListProvider;

public final class LogoutCodeDialogFieldSetter {
  public static void setLogoutToLoginWithCodeWaitingForConfirmation(LogoutCodeDialog dialog,
      OptionalStateSource<String> logoutToLoginWithCodeWaitingForConfirmation) {
    // The dialog's field must be reachable from this package, since it is written directly rather
    // than through a method.
    dialog.logoutToLoginWithCodeWaitingForConfirmation = logoutToLoginWithCodeWaitingForConfirmation;
  }

  public static void setResolveDeeplinkLoginKidsCodeInteractor(LogoutCodeDialog dialog,
      ContentListProvider resolveDeeplinkLoginKidsCodeInteractor) {
    // Stored as given into a field of type ContentListProvider.
    dialog.resolveDeeplinkLoginKidsCodeInteractor = resolveDeeplinkLoginKidsCodeInteractor;
  }

  public static void setSchedulersProvider(LogoutCodeDialog dialog, SchedulersProvider schedulersProvider) {
    dialog.schedulersProvider = schedulersProvider;
  }
}
