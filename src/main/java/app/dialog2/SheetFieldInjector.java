package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.player.PlayerState;
import app.usecase.ScreenReporter;

public final class SheetFieldInjector {
    /**
     * Each setter assigns one ReprovisionDialog field directly, with no null check; the last call
     * wins.
     */
    public static void setAppPrefs(ReprovisionDialog reprovisionDialog, PlayerState appPrefs) {
        reprovisionDialog.appPrefs = appPrefs;
    }

    /**
     * The ScreenReporter is stored in the field named reprovisioningInteractor.
     */
    public static void setReprovisioningInteractor(ReprovisionDialog reprovisionDialog, ScreenReporter reprovisioningInteractor) {
        reprovisionDialog.reprovisioningInteractor = reprovisioningInteractor;
    }

    public static void setSchedulersProvider(ReprovisionDialog reprovisionDialog, SchedulersProvider schedulersProvider) {
        reprovisionDialog.schedulersProvider = schedulersProvider;
    }
}
