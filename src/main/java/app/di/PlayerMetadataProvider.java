package app.di;

import snooze.SnoozeController;
import snooze.SnoozeFeature;

public final class PlayerMetadataProvider implements bf.a_2 {
    /**
     * Binds SnoozeFeature to SnoozeController through the caller's PlayerModule.
     */
    public static SnoozeFeature provide(PlayerModule playerModule, SnoozeController snoozeController) {
        return ud.b_2.d(playerModule.bindLicenseRefresher(snoozeController));
    }
}
