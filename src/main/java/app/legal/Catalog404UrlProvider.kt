/*
 * Builds the fallback URL from the app flavor's host plus a fixed /l/404 path, again on every
 * read.
 */
package app.legal

import app.auth2.UserSession
import com.elnetec.AppFlavor

class Catalog404UrlProvider(
        private val appFlavor: AppFlavor,
        private val userManager: UserSession
) : Fallback404UrlProvider {
    override val url: String
        get() = "${appFlavor.host}/l/404"
}
