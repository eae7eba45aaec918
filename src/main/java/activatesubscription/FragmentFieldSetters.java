/*
 * Static setters that each write one dependency onto an ActivateSubscriptionFragment field: a
 * navigator, a dagger.Lazy presenter resolved on first get(), and an image loader.
 */
package activatesubscription;

import com.elnetec.AppFlavor;
import app.image.ImageLoader;

public final class FragmentFieldSetters {
    public static void setAppNavigator(ActivateSubscriptionFragment instance, AppFlavor appNavigator) {
        instance.appNavigator = appNavigator;
    }

    public static void setLazyPresenter(ActivateSubscriptionFragment instance, dagger.Lazy<ActivateSubscriptionPresenter> lazyPresenter) {
        instance.lazyPresenter = lazyPresenter;
    }

    public static void setPicsLoader(ActivateSubscriptionFragment instance, ImageLoader picsLoader) {
        instance.picsLoader = picsLoader;
    }
}
