/*
 * Static setters that fill four fields of a LogoutDialog: two navigators, a GetPackUseCase held as
 * logoutInteractor, and a schedulers provider. Each assigns its argument directly, with no null
 * check, and each writes a separate field, so they may be called in any order and a repeated call
 * replaces the earlier value.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.dialogs.Navigator;
import app.notification.base.SchedulersProvider;
import app.usecase.GetPackUseCase;

public final class CollectionDependencyInjector {
    public static void injectActivityNavigator(LogoutDialog instance, Navigator activityNavigator) {
        instance.activityNavigator = activityNavigator;
    }

    public static void injectDialogNavigator(LogoutDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectLogoutInteractor(LogoutDialog instance, GetPackUseCase logoutInteractor) {
        instance.logoutInteractor = logoutInteractor;
    }

    public static void injectSchedulersProvider(LogoutDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
