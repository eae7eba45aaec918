/*
 * Lists deeplink destinations. Each one is keyed by a text label and carries flags for the
 * arguments it requires, whether those arguments are encoded, and how it may be entered.
 * fromMethodLabel turns an incoming label back into its constant.
 */
package com.elnetec.domain.feature.deeplink.enums

/**
 * Every flag defaults, so most constants give only a label. Every label is distinct, which keeps
 * the lookup in fromMethodLabel unambiguous.
 */
enum class DeeplinkDestination(
    val methodLabel: String,
    val requiresArg1: Boolean = false,
    val requiresArg2: Boolean = false,
    val argsAreEncoded: Boolean = false,
    val isServiceDeeplink: Boolean = false,
    val isAllowedWhenExternalIntent: Boolean = true,
    val isAutoLoginDeeplink: Boolean = false
) {
    ACTIONS_MENU("actions-menu"),
    ADD_KIDS_DEVICE("add-kid-this-device"),
    ADD_FAMILY_DEVICE("add-family-device"),
    AUDIOBOOK("audiobook", requiresArg1 = true),
    ATTACHMENT("attachment", requiresArg1 = true, requiresArg2 = true),
    ACTIVATE_SUBSCRIPTION("activate-subscription"),
    ACTIVATE_SUBSCRIPTION_METHOD("activate-subscription-method", requiresArg1 = true),
    ADD_PRODUCT_TO_FAVOURITES("add-product-to-favourites", requiresArg1 = true),
    BUY_ONE_OFF("buy-one-off", requiresArg1 = true),
    CATEGORY("category", requiresArg1 = true),
    CATEGORY_LIST("category-list"),
    CYCLE("cycle", requiresArg1 = true),
    CYCLE_PRODUCTS("cycle-products", requiresArg1 = true),
    CLUB_CATALOG("club-catalog"),
    GOOGLE_BILLING_FLOW("google-billing-flow", requiresArg1 = true),
    HOME("home"),
    /**
     * This constant and the next three are the only ones barred from external intents, and the two
     * events are the only service deeplinks.
     */
    EVENT_SEND_DEVICE_INFO(
        methodLabel = "event-send-device-info",
        isServiceDeeplink = true,
        isAllowedWhenExternalIntent = false
    ),
    EVENT_AUDIOBOOK_ACCESS_CHANGED(
        methodLabel = "event-audiobook-access-changed",
        requiresArg1 = true,
        isServiceDeeplink = true,
        isAllowedWhenExternalIntent = false
    ),
    EMBEDDED_WEB_BROWSER(
        methodLabel = "embedded-web-browser",
        requiresArg1 = true,
        argsAreEncoded = true,
        isAllowedWhenExternalIntent = false
    ),
    /**
     * The label is web-browser, which does not follow the constant's name.
     */
    EMBEDDED_WEB_BROWSER_IN_NEW_SCREEN(
        methodLabel = "web-browser",
        requiresArg1 = true,
        argsAreEncoded = true,
        isAllowedWhenExternalIntent = false
    ),
    FAVOURITE("favourite", requiresArg1 = true),
    FAVOURITES("favourites"),
    RATE("rate-product", requiresArg1 = true),
    INBOX("inbox"),
    EDIT_KIDS("kids"),
    EDIT_FAMILY("family"),
    PLAYER("player", requiresArg1 = true),
    PODCAST("podcast", requiresArg1 = true),
    PODCAST_PRODUCTS("podcast-products", requiresArg1 = true),
    REGISTER("register"),
    REVIEWS("reviews", requiresArg1 = true),
    /**
     * ATTACHMENT and PRODUCT_LIST are the only destinations requiring two arguments.
     */
    PRODUCT_LIST("product-list", requiresArg1 = true, requiresArg2 = true, argsAreEncoded = true),
    SCREEN_CATALOG("screen-catalog"),
    SETTINGS("settings"),
    LOGIN("login"),
    LOGIN_PLAY("login-play"),
    /**
     * This is the only auto-login destination.
     */
    LOGIN_KIDS_CODE(
        methodLabel = "login-kids-code",
        requiresArg1 = true,
        isAutoLoginDeeplink = true
    ),
    /**
     * It is marked encoded even though neither argument is required.
     */
    SEARCH("search", argsAreEncoded = true),
    SHELF("shelf"),
    YOURS("yours");

    companion object {
        /**
         * Scans the constants for an exact, case-sensitive label match and returns null when none
         * matches. For example, "category" yields CATEGORY, never CATEGORY_LIST, while "Category"
         * yields null.
         */
        fun fromMethodLabel(methodLabel: String): DeeplinkDestination? {
            return values().find { it.methodLabel == methodLabel }
        }
    }
}
