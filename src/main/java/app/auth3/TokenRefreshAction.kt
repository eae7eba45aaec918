package app.auth3

/**
 * Refreshes the stored token in place; TokenRefreshAuthenticator calls it on a 401 and then reads
 * the store again.
 */
interface TokenRefreshAction {
    fun refreshToken()
}
