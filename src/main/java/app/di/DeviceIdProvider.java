/*
 * Supplies DeviceId by passing a resolved HighEndDeviceChecker to UserAgentProvider.bindDeviceId
 * and null-checking the result.
 */
package app.di;

import app.device.DeviceId;
import app.device.HighEndDeviceChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceIdProvider implements Factory<DeviceId> {
    private final Provider<HighEndDeviceChecker> highEndDeviceCheckerProvider;

    public DeviceIdProvider(Provider<HighEndDeviceChecker> highEndDeviceCheckerProvider) {
        this.highEndDeviceCheckerProvider = highEndDeviceCheckerProvider;
    }

    @Override
    public DeviceId get() {
        // Nothing is cached here. Each call resolves the checker again and runs bindDeviceId
        // again.
        return provide(highEndDeviceCheckerProvider.get());
    }

    public static DeviceId provide(HighEndDeviceChecker highEndDeviceChecker) {
        return Preconditions.checkNotNullFromProvides(UserAgentProvider.INSTANCE.bindDeviceId(highEndDeviceChecker));
    }
}
