package app.di;

import app.analytics.FirebaseAnalyticsTracker;
import app.view.BrowseView;
import checks.ProvisionChecks;

public final class BrowseViewFactory implements inject.InstanceFactory {
  /**
   * BrowseView is built by AppModule.INSTANCE from the given FirebaseAnalyticsTracker.
   */
  public static BrowseView provide(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindBrowseView(firebaseAnalyticsTracker));
  }
}
