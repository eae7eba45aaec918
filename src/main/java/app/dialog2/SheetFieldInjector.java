package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.player.PlayerState;
import app.usecase.ScreenReporter;

public final class SheetFieldInjector {
    /**
     * Each setter assigns one ReprovisionDialog field directly, with no null check; the last call
     * wins.
     */
    public static void setHandler(ReprovisionDialog reprovisionDialog, PlayerState playerState) {
        reprovisionDialog.appPrefs = playerState;
    }

    /**
     * The ScreenReporter is stored in the field named reprovisioningInteractor.
     */
    public static void setModel(ReprovisionDialog reprovisionDialog, ScreenReporter screenReporter) {
        reprovisionDialog.reprovisioningInteractor = screenReporter;
    }

    public static void setTracker(ReprovisionDialog reprovisionDialog, SchedulersProvider schedulersProvider) {
        reprovisionDialog.schedulersProvider = schedulersProvider;
    }
}
