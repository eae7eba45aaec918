package app.di;

import app.platform.AndroidDeviceInfo;
import app.platform.DeviceInfo2;
import checks.ProvisionChecks;

public final class DeviceInfo2Factory implements inject.InstanceFactory {
  /**
   * DeviceInfo2 is built by DeviceModule.INSTANCE from the AndroidDeviceInfo implementation.
   */
  public static DeviceInfo2 provide(AndroidDeviceInfo impl) {
    return ProvisionChecks.checkProvided(DeviceModule.INSTANCE.bindDeviceInfo2(impl));
  }
}
