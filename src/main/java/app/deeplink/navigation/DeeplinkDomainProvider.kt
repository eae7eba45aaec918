package app.deeplink.navigation

/**
 * The host that app deeplinks carry (DeeplinkHostProvider reads it from R.string.deeplink_host).
 */
interface DeeplinkDomainProvider {
    val host: String
}
