package app.dialog2;

import app.dialogs.MainScreenView;
import app.player.AppPreferences;

/**
 * Direct field setters for KidsRegulationsAgreementDialogFragment, with no validation, so the last
 * call wins.
 */
public final class CatalogDependencyInjector {
    public static void injectAppPrefs(KidsRegulationsAgreementDialogFragment instance, AppPreferences appPrefs) {
        instance.cachePrefs = appPrefs;
    }

    public static void injectMainScreenView(KidsRegulationsAgreementDialogFragment instance,
            MainScreenView mainScreenView) {
        instance.fragmentNavigator = mainScreenView;
    }
}
