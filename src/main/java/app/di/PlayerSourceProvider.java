package app.di;

import snooze.AppPrefsAutoSnoozeChecker;
import snooze.AutoSnoozeChecker;

public final class PlayerSourceProvider implements bf.a_2 {
    /**
     * The PlayerModule comes from the caller, and bindOfflineLicenseStore returns the
     * AutoSnoozeChecker.
     */
    public static AutoSnoozeChecker provide(PlayerModule playerModule,
            AppPrefsAutoSnoozeChecker appPrefsAutoSnoozeChecker) {
        return ud.b_2.d(playerModule.bindOfflineLicenseStore(appPrefsAutoSnoozeChecker));
    }
}
