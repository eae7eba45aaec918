/*
 * Binds a WidevineDrmInfoProvider to the DrmInfoProvider type via
 * DeviceModule.INSTANCE.bindDrmInfoProvider.
 */
package app.di;

import drm.DrmInfoProvider;
import drm.WidevineDrmInfoProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DrmInfoProviderFactory implements Factory<DrmInfoProvider> {
  /**
   * The concrete WidevineDrmInfoProvider input, resolved per get.
   */
  private final Provider<WidevineDrmInfoProvider> widevineDrmInfoProviderProvider;

  public DrmInfoProviderFactory(Provider<WidevineDrmInfoProvider> widevineDrmInfoProviderProvider) {
    this.widevineDrmInfoProviderProvider = widevineDrmInfoProviderProvider;
  }

  @Override
  public DrmInfoProvider get() {
    return provide(widevineDrmInfoProviderProvider.get());
  }

  public static DrmInfoProvider provide(WidevineDrmInfoProvider widevineDrmInfoProvider) {
    // Static entry for callers holding the implementation; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(DeviceModule.INSTANCE.bindDrmInfoProvider(widevineDrmInfoProvider));
  }
}
