package app.di;

import telephony.CarrierCheck;
import telephony.TelephonyCarrierCheck;

public final class PlaybackRequestProvider implements bf.a_2 {
    /**
     * Binds CarrierCheck to the telephony implementation through UserAgentProvider.
     */
    public static CarrierCheck provide(TelephonyCarrierCheck telephonyCarrierCheck) {
        return ud.b_2.d(UserAgentProvider.INSTANCE.bindCarrierCheck(telephonyCarrierCheck));
    }
}
