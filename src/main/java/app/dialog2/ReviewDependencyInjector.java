/*
 * Two static setters that store an ActivationMethodsSource and a schedulers provider into a
 * LicenseDeniedDialog's fields; each writes a separate field unchecked, so either order works.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.usecase.ActivationMethodsSource;

public final class ReviewDependencyInjector {
    public static void injectContactSupportInteractor(LicenseDeniedDialog instance,
            ActivationMethodsSource contactSupportInteractor) {
        instance.contactSupportInteractor = contactSupportInteractor;
    }

    public static void injectSchedulersProvider(LicenseDeniedDialog instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
