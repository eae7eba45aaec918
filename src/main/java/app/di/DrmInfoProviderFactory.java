package app.di;

import checks.ProvisionChecks;
import drm.DrmInfoProvider;
import drm.WidevineDrmInfoProvider;

public final class DrmInfoProviderFactory implements inject.InstanceFactory {
  /**
   * DrmInfoProvider is produced by DeviceModule.INSTANCE from the supplied
   * WidevineDrmInfoProvider.
   */
  public static DrmInfoProvider provide(WidevineDrmInfoProvider widevineDrmInfoProvider) {
    return ProvisionChecks.checkProvided(DeviceModule.INSTANCE.bindDrmInfoProvider(widevineDrmInfoProvider));
  }
}
