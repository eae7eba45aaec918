/*
 * Produces the AnalyticsTracker binding. Both the PlayerModule and the AnalyticsTrackerImpl come
 * from providers, and the module's bindAnalyticsTracker turns the implementation into the
 * interface type.
 */
package app.di;

import app.tracking.AnalyticsTracker;
import app.tracking.AnalyticsTrackerImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsTrackerFactory implements Factory<AnalyticsTracker> {
  /**
   * The module itself is injected rather than read from a static instance, so provide must be
   * given the module to call on.
   */
  private final Provider<PlayerModule> moduleProvider;
  private final Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider;

  public AnalyticsTrackerFactory(Provider<PlayerModule> moduleProvider,
      Provider<AnalyticsTrackerImpl> analyticsTrackerImplProvider) {
    this.moduleProvider = moduleProvider;
    this.analyticsTrackerImplProvider = analyticsTrackerImplProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Java evaluates arguments left to right, so the module is resolved before the implementation
    // on every call.
    return provide(moduleProvider.get(), analyticsTrackerImplProvider.get());
  }

  public static AnalyticsTracker provide(PlayerModule module,
      AnalyticsTrackerImpl analyticsTrackerImpl) {
    // A null from bindAnalyticsTracker becomes a NullPointerException here instead of a null
    // binding.
    return Preconditions.checkNotNullFromProvides(module.bindAnalyticsTracker(analyticsTrackerImpl));
  }
}
