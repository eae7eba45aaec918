package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.player.PlayerState;
import app.usecase.RatingsQuery;

/**
 * Three independent setters for DrmLevelToggleDialog fields; none checks null, and call order does
 * not matter.
 */
public final class PresenterFieldInjector {
    public static void setPresenter(DrmLevelToggleDialog target, PlayerState presenter) {
        target.appPrefs = presenter;
    }

    public static void setViewState(DrmLevelToggleDialog target, RatingsQuery presenter) {
        target.changeDrmSecurityLevelInteractor = presenter;
    }

    public static void setModel(DrmLevelToggleDialog target, SchedulersProvider presenter) {
        target.schedulersProvider = presenter;
    }
}
