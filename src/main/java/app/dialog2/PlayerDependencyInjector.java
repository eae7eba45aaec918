/*
 * Static setters that fill five fields of a TosAgreementDialog2: an AppFlavor held as app, cache
 * preferences, a ResultUseCase held as handleActivateSubscriptionMethodClickedInteractor, an
 * AgreementTextProvider and a schedulers provider. Each setter assigns its argument to its own
 * field with no checks, so the calls are independent of order, and repeating one overwrites the
 * value set before.
 */
package app.dialog2;

import app.usecase.ResultUseCase;
import app.legal.AgreementTextProvider;
import app.notification.base.SchedulersProvider;
import app.player.AppPreferences;
import com.elnetec.AppFlavor;

public final class PlayerDependencyInjector {
    public static void injectApp(TosAgreementDialog2 instance, AppFlavor app) {
        instance.app = app;
    }

    public static void injectCachePrefs(TosAgreementDialog2 instance, AppPreferences cachePrefs) {
        instance.cachePrefs = cachePrefs;
    }

    public static void injectHandleActivateSubscriptionMethodClickedInteractor(TosAgreementDialog2 instance,
            ResultUseCase handleActivateSubscriptionMethodClickedInteractor) {
        instance.handleActivateSubscriptionMethodClickedInteractor = handleActivateSubscriptionMethodClickedInteractor;
    }

    public static void injectRegulationsAgreementProvider(TosAgreementDialog2 instance,
            AgreementTextProvider regulationsAgreementProvider) {
        instance.regulationsAgreementProvider = regulationsAgreementProvider;
    }

    public static void injectSchedulersProvider(TosAgreementDialog2 instance, SchedulersProvider schedulersProvider) {
        instance.schedulersProvider = schedulersProvider;
    }
}
