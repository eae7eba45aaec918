/*
 * Parses a link string back into a Deeplink when its host equals the provider's host. The encoded
 * path is split on slashes: segment 1 is the destination label, and segments 2 and 3 are the
 * arguments. A missing required argument, or a label that yields no destination, makes the result
 * null. Arguments of encoded destinations are URL-decoded, which mirrors DeeplinkCreatorImpl.
 */
package app.deeplink.navigation

import android.net.Uri
import app.ext.urlDecode
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination

class DeeplinkParserImpl(private val deeplinkDomainProvider: DeeplinkDomainProvider) : DeeplinkParser {

    private fun parseDeeplink(link: String, deeplinkDomain: String): Deeplink? {
        val uri: Uri = Uri.parse(link)

        if (!hostMatches(uri, deeplinkDomain)) return null

        val method = getMethodFromUri(uri) ?: return null
        val arg1 = getArg1FromUri(uri)
        val arg2 = getArg2FromUri(uri)

        // A trailing slash gives an empty string rather than null, so an empty argument counts as missing.
        val arg1Missing = method.requiresArg1 && arg1.isNullOrEmpty()
        val arg2Missing = method.requiresArg2 && arg2.isNullOrEmpty()
        if (arg1Missing || arg2Missing) {
            return null
        }

        // Segments come from encodedPath and are still percent-encoded; only destinations with
        // argsAreEncoded decode them, and the others keep the raw text.
        return if (method.argsAreEncoded) {
            Deeplink(
                method = method,
                arg1 = arg1?.run { this.urlDecode() },
                arg2 = arg2?.run { this.urlDecode() }
            )
        } else {
            Deeplink(
                method = method,
                arg1 = arg1,
                arg2 = arg2
            )
        }
    }

    private fun getPathSegment(link: Uri, which: Int): String? {
        // The path starts with a slash, so /M/a/b splits into ["", M, a, b]; segments past index 3
        // are never read.
        val segments = link.encodedPath!!.split("/")

        return when {
            segments.size > which -> segments[which]
            else -> null
        }
    }

    // url should be e.g.:
    // host/DEEPLINK_METHOD/ARG1_PARAM/ARG2_PARAM
    // our pos nr 2 for arg 1 and 3 for arg2
    private fun getArg1FromUri(link: Uri) = getPathSegment(link, 2)

    private fun getArg2FromUri(link: Uri) = getPathSegment(link, 3)

    // get index 1 of array
    private fun getMethodFromUri(link: Uri): DeeplinkDestination? {
        val segments = link.encodedPath!!.split("/")
        return if (segments.size > 1) {
            DeeplinkDestination.fromMethodLabel(segments[1])
        } else {
            null
        }
    }

    private fun hostMatches(uri: Uri, deeplinkDomain: String) = uri.host == deeplinkDomain

    override fun parse(link: String): Deeplink? = parseDeeplink(link, deeplinkDomainProvider.host)
}
