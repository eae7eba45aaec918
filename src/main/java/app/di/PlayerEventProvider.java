package app.di;

import snooze.ShakeSnoozeController;
import snooze.SnoozeContract;

public final class PlayerEventProvider implements bf.a_2 {
    /**
     * Binds SnoozeContract to ShakeSnoozeController through the caller's PlayerModule.
     */
    public static SnoozeContract provide(PlayerModule playerModule, ShakeSnoozeController shakeSnoozeController) {
        return ud.b_2.d(playerModule.bindTokenProvider(shakeSnoozeController));
    }
}
