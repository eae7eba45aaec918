/*
 * Produces a String by passing Resources and DeviceInfo2 to UserAgentProvider.getUserAgent. Both
 * dependencies are resolved on each get() call.
 */
package app.di;

import android.content.res.Resources;

import app.platform.DeviceInfo2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourceTextProvider implements Factory<String> {
    private final Provider<Resources> resourcesProvider;
    /**
     * Device information is fetched alongside Resources every time, so the string is recomputed on
     * each get().
     */
    private final Provider<DeviceInfo2> deviceInfo2Provider;

    public ResourceTextProvider(Provider<Resources> resourcesProvider,
            Provider<DeviceInfo2> deviceInfo2Provider) {
        this.resourcesProvider = resourcesProvider;
        this.deviceInfo2Provider = deviceInfo2Provider;
    }

    @Override
    public String get() {
        return provide(resourcesProvider.get(), deviceInfo2Provider.get());
    }

    public static String provide(Resources resources, DeviceInfo2 deviceInfo2) {
        // A null string from getUserAgent throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(UserAgentProvider.INSTANCE.getUserAgent(resources, deviceInfo2));
    }
}
