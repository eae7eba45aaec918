/*
 * Static setters that populate five fields of a FamilyShareDialog: a MediaRequestHandler held as
 * changeFamilySharingInteractor, a deeplink factory, a deeplink navigator, a HostView dialog
 * navigator and a schedulers provider. Each writes its argument straight into its own field
 * without checks, so the setters do not depend on each other's order, and calling one twice keeps
 * only the last value.
 */
package app.dialog2;

import app.dialogs.HostView;
import app.deeplink.navigation.DeeplinkCreator;
import app.deeplink.navigation.DeeplinkNavigator;
import app.notification.base.SchedulersProvider;
import app.usecase.MediaRequestHandler;

public final class MainDependencyInjector {
    public static void injectChangeFamilySharingInteractor(FamilyShareDialog instance,
            MediaRequestHandler changeFamilySharingInteractor) {
        instance.changeFamilySharingInteractor = changeFamilySharingInteractor;
    }

    public static void injectDeeplinkFactory(FamilyShareDialog instance, DeeplinkCreator deeplinkFactory) {
        instance.deeplinkFactory = deeplinkFactory;
    }

    public static void injectDeeplinkNavigator(FamilyShareDialog instance, DeeplinkNavigator deeplinkNavigator) {
        instance.deeplinkNavigator = deeplinkNavigator;
    }

    public static void injectDialogNavigator(FamilyShareDialog instance, HostView dialogNavigator) {
        instance.dialogNavigator = dialogNavigator;
    }

    public static void injectSchedulersProvider(FamilyShareDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }

}
