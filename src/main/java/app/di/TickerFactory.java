/*
 * Produces a Ticker from a ShakeDetector through the injected PlayerModule's bindStorageChecker.
 */
package app.di;

import app.notification.base.Ticker;
import sensor.ShakeDetector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TickerFactory implements Factory<Ticker> {
  private final Provider<PlayerModule> moduleProvider;
  /**
   * Supplies the ShakeDetector input.
   */
  private final Provider<ShakeDetector> shakeDetectorProvider;

  public TickerFactory(Provider<PlayerModule> moduleProvider,
      Provider<ShakeDetector> shakeDetectorProvider) {
    this.moduleProvider = moduleProvider;
    this.shakeDetectorProvider = shakeDetectorProvider;
  }

  @Override
  public Ticker get() {
    // The module is resolved before the detector on every get.
    return provide(moduleProvider.get(), shakeDetectorProvider.get());
  }

  public static Ticker provide(PlayerModule module, ShakeDetector shakeDetector) {
    // The module method called is bindStorageChecker; a null result raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.bindStorageChecker(shakeDetector));
  }
}
