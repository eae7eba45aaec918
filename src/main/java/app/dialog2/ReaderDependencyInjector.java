/*
 * Static setters that fill three fields of an AddEmailDialog: a SingleParamUseCase held as
 * addEmailInteractor, a HostView navigator and a schedulers provider; each writes its own field
 * unchecked, so order does not matter.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.notification.base.SchedulersProvider;
import app.usecase.SingleParamUseCase;

public final class ReaderDependencyInjector {
    public static void injectAddEmailInteractor(AddEmailDialog instance, SingleParamUseCase addEmailInteractor) {
        instance.addEmailInteractor = addEmailInteractor;
    }

    public static void injectDialogNavigator(AddEmailDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectSchedulersProvider(AddEmailDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
