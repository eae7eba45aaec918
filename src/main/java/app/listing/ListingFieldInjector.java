/*
 * Static setters that store a Navigator, a lazily resolved StoragePresenter and a StorageManager
 * into fields of a StorageSettingsFragment. Each is a plain assignment with no null check, so a
 * later call overwrites an earlier one.
 */
package app.listing;

import app.dialogs.Navigator;
import dagger.Lazy;
import storage.cache.StorageManager;

public final class ListingFieldInjector {
    public static void setActivityNavigator(StorageSettingsFragment target, Navigator activityNavigator) {
        target.activityNavigator = activityNavigator;
    }

    /**
     * Keeps the dagger.Lazy value as given; nothing is read from it here.
     */
    public static void setLazyPresenter(StorageSettingsFragment target, Lazy<StoragePresenter> lazyPresenter) {
        target.lazyPresenter = lazyPresenter;
    }

    public static void setStoragesManager(StorageSettingsFragment target, StorageManager storagesManager) {
        target.storagesManager = storagesManager;
    }
}
