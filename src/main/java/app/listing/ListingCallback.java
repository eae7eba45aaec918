package app.listing;

/**
 * SwipeRefreshListingFragment casts E0() to this and calls it once per instance.
 */
public interface ListingCallback {
    void onConfigured(StorageSettingsFragment target);
}
