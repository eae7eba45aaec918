package app.di;

import app.tracking.AnalyticsTracker;
import app.tracking.AnalyticsTrackerImpl;
import checks.ProvisionChecks;

public final class AnalyticsTrackerFactory implements inject.InstanceFactory {
  /**
   * PlayerModule comes in as an argument rather than from a shared INSTANCE field.
   */
  public static AnalyticsTracker provide(PlayerModule module,
      AnalyticsTrackerImpl analyticsTrackerImpl) {
    return ProvisionChecks.checkProvided(module.bindAnalyticsTracker(analyticsTrackerImpl));
  }
}
