/*
 * Reads regulation URLs from the current user. Terms and privacy fall back to the 404 URL when the
 * user or the value is missing.
 */
package app.legal

import app.auth2.UserSession

class UserRegulationsLinksProvider(
        private val userManager: UserSession,
        private val fallback404UrlProvider: Fallback404UrlProvider
) : RegulationsLinksProvider{
    /**
     * There is no fallback here, so this is null when no user is present, which makes the
     * agreement text absent.
     */
    override val userTermsUrl: String?
        get() = userManager.user?.termsOfServiceUrl

    override val termsUrl: String?
        get() = userManager.user?.termsOfServiceUrl ?: fallback404UrlProvider.url

    override val privacyPolicyUrl: String?
        get() = userManager.user?.privacyPolicyUrl ?: fallback404UrlProvider.url
}
