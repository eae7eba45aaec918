package cache3

/**
 * The conditions under which the app review and the register banner are offered.
 */
interface RegistrationBannerRules {

    fun isAppReviewAllowed(): Boolean

    fun isAppReviewDue(): Boolean

    fun isLanriNixAllowed(): Boolean

    /** After a play click on a new audiobook (AccessResult.Unknown). */
    fun isLanriNixAllowedForUnknown(): Boolean

    /** On coming to the foreground (AccessResult.Granted). */
    fun isLanriNixAllowedForGranted(): Boolean

    fun isLanriNixDue(): Boolean
}
