package app.di;

import app.platform.DeviceInfo2;

public final class StringResourceProvider implements bf.a_2 {
    /**
     * Supplies the device brand as a bare String from UserAgentProvider.
     */
    public static String provide(DeviceInfo2 deviceInfo2) {
        return ud.b_2.d(UserAgentProvider.INSTANCE.getDeviceBrand(deviceInfo2));
    }
}
