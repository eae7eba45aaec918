/*
 * Static setters that fill three fields of a ChangeStorageDialogFragment: a
 * ChangeStorageInteractor, a HostView dialog navigator and a schedulers provider. Each assigns its
 * argument unchecked to a separate field, so they work in any order.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.notification.base.SchedulersProvider;
import app.usecase.ChangeStorageInteractor;

public final class ProfileDependencyInjector {
    public static void injectChangeStorageInteractor(ChangeStorageDialogFragment instance,
            ChangeStorageInteractor changeStorageInteractor) {
        instance.changeStorageInteractor = changeStorageInteractor;
    }

    public static void injectDialogNavigator(ChangeStorageDialogFragment instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectSchedulersProvider(ChangeStorageDialogFragment instance,
            SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
