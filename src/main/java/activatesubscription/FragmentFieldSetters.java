package activatesubscription;

import com.elnetec.AppFlavor;
import app.image.ImageLoader;

/**
 * Static setters write straight into the fragment's fields. No null check is made, and a later
 * call overwrites the earlier value.
 */
public final class FragmentFieldSetters {
    public static void setAnalytics(ActivateSubscriptionFragment instance, AppFlavor analytics) {
        instance.appNavigator = analytics;
    }

    public static void setPresenterProvider(ActivateSubscriptionFragment instance, dagger.Lazy<ActivateSubscriptionPresenter> presenterProvider) {
        instance.lazyPresenter = presenterProvider;
    }

    public static void setRouter(ActivateSubscriptionFragment instance, ImageLoader router) {
        instance.picsLoader = router;
    }
}
