/*
 * Builds the authorization URL and classifies the redirects returned to the WebView.
 */
package eldalor

interface UrlHelper {
    fun buildAuthUrl(antiForgeryToken: String): String
    fun isErrorRedirect(url: String): Boolean
    fun isSuccessRedirect(antiForgeryToken: String, url: String): Boolean
    fun getAuthCode(url: String): String?
}
