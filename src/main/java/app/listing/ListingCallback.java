package app.listing;

/**
 * SwipeRefreshListingFragment casts generatedComponent() to this and calls it once per instance.
 */
public interface ListingCallback {
    void onConfigured(StorageSettingsFragment target);
}
