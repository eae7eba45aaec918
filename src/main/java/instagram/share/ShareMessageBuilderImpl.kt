/*
 * Builds a share link by adding a catalog id, derived with the session access token, and then the
 * share source to a deeplink. The share message formats the title and that link into the
 * share_message string resource.
 */
package instagram.share

import android.content.Context
import app.auth2.UserSession
import app.platform.UrlParamRewriter
import com.elnetec.R
import com.elnetec.presentation.common.base.host.enums.HostScreen

class ShareMessageBuilderImpl(
    private val context: Context,
    private val urlHelper: UrlParamRewriter,
    private val userManager: UserSession
) : ShareMessageBuilder {

    override fun buildShareLink(deeplink: String, shareSource: HostScreen): String {
        // The !! throws if no access token is set, so both methods need a logged-in session.
        val accessToken = userManager.accessToken!!
        val catalogLink = urlHelper.withCatalogId(deeplink, accessToken)
        return urlHelper.withShareSource(catalogLink, shareSource)
    }

    override fun buildShareMessage(deeplink: String, title: String, shareSource: HostScreen): String {
        val shareLink = buildShareLink(deeplink, shareSource)
        return String.format(context.getString(R.string.share_message), title, shareLink)
    }

}
