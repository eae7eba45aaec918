package app.listing;

import app.dialogs.Navigator;
import dagger.Lazy;
import storage.cache.StorageManager;

/**
 * Static setters writing StorageSettingsFragment fields directly, without null checks.
 */
public final class ListingFieldInjector {
    public static void setPresenter(StorageSettingsFragment target, Navigator presenter) {
        target.activityNavigator = presenter;
    }

    /**
     * Keeps the jd.a_2 value as given; nothing is read from it here.
     */
    public static void setViewModel(StorageSettingsFragment target, Lazy<StoragePresenter> presenter) {
        target.lazyPresenter = presenter;
    }

    public static void setStateHolder(StorageSettingsFragment target, StorageManager presenter) {
        target.storagesManager = presenter;
    }
}
