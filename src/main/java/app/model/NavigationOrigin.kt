package app.model

/**
 * Marks the source of navigation; used in tracking.
 */
enum class NavigationOrigin {
    ANON_FAVOURITES_LIST,
    ANON_SHELF,
    ANON_ACTION_REVIEW,
    ANON_ACTION_FAVOURITE,
    ACTIVATE_SUBSCRIPTION,

    /**
     * When user clicked "Subscribe" in dialog that appears when they try to play a product
     * they have no access to (because it was grayed out in catalog list and not tappable).
     */
    NO_LICENSE_DIALOG,
    ONBOARDING,
    SETTINGS,
    YOURS_HEADER,
    REGISTER_BANNER,
    DEEPLINK,
    OTHER
}
