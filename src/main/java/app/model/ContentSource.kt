package app.model

/**
 * Indicates which type screen the feature has been used on. Used in tracking.
 */
enum class ContentSource {
    CATALOG, DEEPLINK, DOWNLOADED, FAVOURITES, SEARCH, YOURS, HOMESCREEN
}
