package app.di;

import snooze.DefaultSnoozeVolumeCalculator;
import snooze.SnoozeVolumeCalculator;

public final class PlayerStateProvider implements bf.a_2 {
    /**
     * Binds SnoozeVolumeCalculator to the default calculator via PlayerModule's
     * bindSecureTokenStore.
     */
    public static SnoozeVolumeCalculator provide(PlayerModule playerModule,
            DefaultSnoozeVolumeCalculator defaultSnoozeVolumeCalculator) {
        return ud.b_2.d(playerModule.bindSecureTokenStore(defaultSnoozeVolumeCalculator));
    }
}
