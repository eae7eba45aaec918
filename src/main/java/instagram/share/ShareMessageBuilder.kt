/*
 * Declares how a share link and a share message are built from a deeplink and its source screen.
 */
package instagram.share

import com.elnetec.presentation.common.base.host.enums.HostScreen

interface ShareMessageBuilder {

    fun buildShareMessage(deeplink: String, title: String, shareSource: HostScreen): String

    fun buildShareLink(deeplink: String, shareSource: HostScreen): String
}
