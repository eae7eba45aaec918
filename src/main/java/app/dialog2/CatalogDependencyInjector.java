/*
 * Static setters that store cache preferences and a MainScreenView navigator into a
 * KidsRegulationsAgreementDialogFragment; each writes only its own field, so call order is free.
 */
package app.dialog2;

import app.dialogs.MainScreenView;
import app.player.AppPreferences;

public final class CatalogDependencyInjector {
    public static void injectCachePrefs(KidsRegulationsAgreementDialogFragment instance, AppPreferences cachePrefs) {
        instance.cachePrefs = cachePrefs;
    }

    public static void injectFragmentNavigator(KidsRegulationsAgreementDialogFragment instance,
            MainScreenView fragmentNavigator) {
        instance.fragmentNavigator = fragmentNavigator;
    }
}
