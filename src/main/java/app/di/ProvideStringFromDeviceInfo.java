/*
 * Supplies a String derived from DeviceInfo2 through DeviceModule.INSTANCE.getDeviceModel.
 */
package app.di;

import app.platform.DeviceInfo2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Any String injection point served by this binding receives the getDeviceModel result.
 */
public final class ProvideStringFromDeviceInfo implements Factory<String> {
  private final Provider<DeviceInfo2> deviceInfoProvider;

  public ProvideStringFromDeviceInfo(Provider<DeviceInfo2> deviceInfoProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public String get() {
    return provide(deviceInfoProvider.get());
  }

  public static String provide(DeviceInfo2 deviceInfo) {
    // A null string from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.getDeviceModel(deviceInfo));
  }
}
