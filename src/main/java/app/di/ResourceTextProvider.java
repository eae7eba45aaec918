package app.di;

import android.content.res.Resources;

import app.platform.DeviceInfo2;

public final class ResourceTextProvider implements bf.a_2 {
    /**
     * Supplies the user agent string built from resources and device info.
     */
    public static String provide(Resources resources, DeviceInfo2 deviceInfo2) {
        return ud.b_2.d(UserAgentProvider.INSTANCE.getUserAgent(resources, deviceInfo2));
    }
}
