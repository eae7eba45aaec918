/*
 * Produces a String from DeviceInfo2 via UserAgentProvider.getDeviceBrand. The device information
 * is resolved on each get().
 */
package app.di;

import app.platform.DeviceInfo2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringResourceProvider implements Factory<String> {
    private final Provider<DeviceInfo2> deviceInfo2Provider;

    public StringResourceProvider(Provider<DeviceInfo2> deviceInfo2Provider) {
        this.deviceInfo2Provider = deviceInfo2Provider;
    }

    @Override
    public String get() {
        return provide(deviceInfo2Provider.get());
    }

    public static String provide(DeviceInfo2 deviceInfo2) {
        // A null string from getDeviceBrand throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(UserAgentProvider.INSTANCE.getDeviceBrand(deviceInfo2));
    }
}
