package app.di;

import app.notification.base.Ticker;
import checks.ProvisionChecks;
import sensor.ShakeDetector;

public final class TickerFactory implements inject.InstanceFactory {
  /**
   * Ticker is produced by the passed PlayerModule from the ShakeDetector.
   */
  public static Ticker provide(PlayerModule module, ShakeDetector shakeDetector) {
    return ProvisionChecks.checkProvided(module.bindStorageChecker(shakeDetector));
  }
}
