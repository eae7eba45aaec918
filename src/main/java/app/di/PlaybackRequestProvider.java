/*
 * Supplies CarrierCheck by adapting a resolved TelephonyCarrierCheck through
 * UserAgentProvider.asImpl.
 */
package app.di;

import telephony.CarrierCheck;
import telephony.TelephonyCarrierCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackRequestProvider implements Factory<CarrierCheck> {
    private final Provider<TelephonyCarrierCheck> telephonyCarrierCheckProvider;

    public PlaybackRequestProvider(Provider<TelephonyCarrierCheck> telephonyCarrierCheckProvider) {
        this.telephonyCarrierCheckProvider = telephonyCarrierCheckProvider;
    }

    @Override
    public CarrierCheck get() {
        // The concrete check is resolved on each call, and this class caches nothing.
        return provide(telephonyCarrierCheckProvider.get());
    }

    public static CarrierCheck provide(TelephonyCarrierCheck telephonyCarrierCheck) {
        // A null adapter result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(UserAgentProvider.INSTANCE.asImpl(telephonyCarrierCheck));
    }
}
