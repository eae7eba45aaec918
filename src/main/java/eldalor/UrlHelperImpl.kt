/*
 * Builds the authorization URL and recognises the redirects sent back to the callback address. The
 * request carries the anti-forgery token as "state". isSuccessRedirect accepts a redirect only
 * when that parameter matches the token exactly. A callback URL is any URL starting with the http
 * or https callback prefix. A success needs no "error" query parameter, and an error redirect
 * needs one. Logging runs only when Logger has outputs.
 */
package eldalor

import android.net.Uri
import logging.Logger
import java.net.URL

class UrlHelperImpl : UrlHelper {

    override fun buildAuthUrl(antiForgeryToken: String): String {
        // redirect_uri is the https callback, while isCallbackUrl also accepts the http form.
        val builtUri = Uri.parse(P4_URL).buildUpon()
            .appendQueryParameter("response_type", "code")
            .appendQueryParameter("scope", "")
            .appendQueryParameter("client_id", "CLIENT_ID_PLACEHOLDER")
            .appendQueryParameter("redirect_uri", CALLBACK)
            .appendQueryParameter("state", antiForgeryToken)
            .appendQueryParameter("display", "ip otp")
            .build()
        // Parsing through java.net.URL throws MalformedURLException if the built string is not a
        // valid URL.
        val url = URL(builtUri.toString())
        return url.toString()
    }

    override fun isErrorRedirect(url: String): Boolean {
        if (Logger.outputCount() > 0) {
            Logger.i("isErrorRedirect")
        }
        val parsedUrl = Uri.parse(url)
        // Unlike isSuccessRedirect, no state check is made, so any callback URL with an error
        // parameter counts.
        return if (isCallbackUrl(url)) {
            val containsError = parsedUrl.queryParameterNames.contains("error")
            if (Logger.outputCount() > 0) {
                Logger.i("isErrorRedirect correct redirect [containsError: $containsError]")
            }
            return containsError
        } else false
    }

    private fun isCallbackUrl(url: String) = (url.startsWith(CALLBACK) || url.startsWith(CALLBACK_HTTP))

    override fun isSuccessRedirect(antiForgeryToken: String, url: String): Boolean {
        if (Logger.outputCount() > 0) {
            Logger.i("isSuccessRedirect")
        }
        val parsedUrl = Uri.parse(url)
        // the "state" parameter must echo the token sent with the authorization request
        val antiForgeryTokenParam = parsedUrl.getQueryParameter("state")
        // A URL without a state parameter yields null here, which never equals the non-null token,
        // so it is rejected.
        if (antiForgeryToken != antiForgeryTokenParam) {
            if (Logger.outputCount() > 0) {
                Logger.i("[antiForgeryToken] not equal [antiForgeryTokenParam]")
            }
            return false
        }
        return if (isCallbackUrl(url)) {
            val containsError = parsedUrl.queryParameterNames.contains("error")
            if (Logger.outputCount() > 0) {
                Logger.i("correct redirect [containsError: $containsError]")
            }
            !containsError
        } else false
    }

    override fun getAuthCode(url: String): String? {
        return try {
            // Returns null when the URL has no code parameter.
            Uri.parse(url).getQueryParameter("code")
        } catch (e: NullPointerException) {
            null
        }
    }

    companion object {
        private const val CALLBACK_HTTP = "http://redirect.example/callback"
        private const val CALLBACK = "https://redirect.example/callback"
        /**
         * Read on every access, so setting the system property changes the base URL of later auth
         * requests.
         */
        private val P4_URL get() = System.getProperty("app.p4Url") ?: "https://oauth.play.pl/oauth/authorize"
    }
}
