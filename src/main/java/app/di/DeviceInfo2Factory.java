/*
 * Binds AndroidDeviceInfo to the DeviceInfo2 type through DeviceModule.INSTANCE.bindDeviceInfo2.
 */
package app.di;

import app.platform.AndroidDeviceInfo;
import app.platform.DeviceInfo2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DeviceInfo2Factory implements Factory<DeviceInfo2> {
  /**
   * The AndroidDeviceInfo implementation, resolved per get.
   */
  private final Provider<AndroidDeviceInfo> implProvider;

  public DeviceInfo2Factory(Provider<AndroidDeviceInfo> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public DeviceInfo2 get() {
    return provide(implProvider.get());
  }

  public static DeviceInfo2 provide(AndroidDeviceInfo impl) {
    // Throws NullPointerException on a null return.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.bindDeviceInfo2(impl));
  }
}
