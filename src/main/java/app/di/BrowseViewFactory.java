/*
 * Supplies the BrowseView binding by handing a FirebaseAnalyticsTracker to
 * AppModule.INSTANCE.bindBrowseView.
 */
package app.di;

import app.analytics.FirebaseAnalyticsTracker;
import app.view.BrowseView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BrowseViewFactory implements Factory<BrowseView> {
  /**
   * The tracker is the only input; each get resolves it once.
   */
  private final Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider;

  public BrowseViewFactory(Provider<FirebaseAnalyticsTracker> firebaseAnalyticsTrackerProvider) {
    this.firebaseAnalyticsTrackerProvider = firebaseAnalyticsTrackerProvider;
  }

  @Override
  public BrowseView get() {
    return provide(firebaseAnalyticsTrackerProvider.get());
  }

  public static BrowseView provide(FirebaseAnalyticsTracker firebaseAnalyticsTracker) {
    // The module method maps the tracker to the BrowseView type; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.bindBrowseView(firebaseAnalyticsTracker));
  }
}
