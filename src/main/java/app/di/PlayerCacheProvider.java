package app.di;

import snooze.AutoSnoozeContract;
import snooze.AutoSnoozeController;

public final class PlayerCacheProvider implements bf.a_2 {
    /**
     * Binds AutoSnoozeContract to AutoSnoozeController through the caller's PlayerModule.
     */
    public static AutoSnoozeContract provide(PlayerModule playerModule, AutoSnoozeController autoSnoozeController) {
        return ud.b_2.d(playerModule.bindCryptoKeyStore(autoSnoozeController));
    }
}
