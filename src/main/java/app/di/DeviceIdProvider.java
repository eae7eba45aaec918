package app.di;

import app.device.DeviceId;
import app.device.HighEndDeviceChecker;

public final class DeviceIdProvider implements bf.a_2 {
    /**
     * Binds DeviceId to HighEndDeviceChecker through UserAgentProvider.
     */
    public static DeviceId provide(HighEndDeviceChecker highEndDeviceChecker) {
        return ud.b_2.d(UserAgentProvider.INSTANCE.bindDeviceId(highEndDeviceChecker));
    }
}
