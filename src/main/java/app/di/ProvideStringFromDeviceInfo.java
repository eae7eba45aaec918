package app.di;

import app.platform.DeviceInfo2;
import checks.ProvisionChecks;

public final class ProvideStringFromDeviceInfo implements inject.InstanceFactory {
  /**
   * The returned String is whatever DeviceModule.INSTANCE.getDeviceModel produces from deviceInfo.
   */
  public static String provide(DeviceInfo2 deviceInfo) {
    return ProvisionChecks.checkProvided(DeviceModule.INSTANCE.getDeviceModel(deviceInfo));
  }
}
