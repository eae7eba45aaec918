/*
 * Static setters that each assign one dependency of a DrmLevelToggleDialog: a PlayerState, a
 * RatingsQuery or a SchedulersProvider. Each is a plain field write with no checks, so calling a
 * setter twice keeps the last value.
 */
package app.dialog2;

import app.notification.base.SchedulersProvider;
import app.player.PlayerState;
import app.usecase.RatingsQuery;

public final class PresenterFieldInjector {
    public static void setAppPrefs(DrmLevelToggleDialog target, PlayerState appPrefs) {
        target.appPrefs = appPrefs;
    }

    public static void setChangeDrmSecurityLevelInteractor(DrmLevelToggleDialog target, RatingsQuery changeDrmSecurityLevelInteractor) {
        target.changeDrmSecurityLevelInteractor = changeDrmSecurityLevelInteractor;
    }

    public static void setSchedulersProvider(DrmLevelToggleDialog target, SchedulersProvider schedulersProvider) {
        target.schedulersProvider = schedulersProvider;
    }
}
