/*
 * Static setters that fill four fields of a ContactSupportDialog: a Navigator, a PlayerState held
 * as appPrefs, an ActivationMethodsSource held as contactSupportInteractor, and a schedulers
 * provider. Each writes only its own field with no checks, so call order is free.
 */
package app.dialog2;

import app.dialogs.Navigator;
import app.notification.base.SchedulersProvider;
import app.player.PlayerState;
import app.usecase.ActivationMethodsSource;

public final class PodcastDependencyInjector {
    public static void injectNavigator(ContactSupportDialog instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectAppPrefs(ContactSupportDialog instance, PlayerState appPrefs) {
        instance.appPrefs = appPrefs;
    }

    public static void injectContactSupportInteractor(ContactSupportDialog instance,
            ActivationMethodsSource contactSupportInteractor) {
        instance.contactSupportInteractor = contactSupportInteractor;
    }

    public static void injectSchedulersProvider(ContactSupportDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
