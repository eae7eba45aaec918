/*
 * Static setters that each write one dependency into a field of a TosAgreementDialog; every setter
 * touches a different field, so they can run in any order, and each stores its argument as given
 * with no null check.
 */
package app.dialog2;

import app.legal.AgreementTextProvider;
import app.player.AppPreferences;
import com.elnetec.AppFlavor;

public final class AccountDependencyInjector {
    public static void injectAnalytics(TosAgreementDialog instance, AppFlavor analytics) {
        instance.analytics = analytics;
    }

    public static void injectCachePrefs(TosAgreementDialog instance, AppPreferences cachePrefs) {
        instance.cachePrefs = cachePrefs;
    }

    public static void injectRegulationsAgreementProvider(TosAgreementDialog instance,
            AgreementTextProvider regulationsAgreementProvider) {
        instance.regulationsAgreementProvider = regulationsAgreementProvider;
    }
}
