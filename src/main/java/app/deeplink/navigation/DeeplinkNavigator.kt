/*
 * Declares how a link string is checked and opened; the optional goTo flags carry a preload title
 * and details about where the link came from.
 */
package app.deeplink.navigation

interface DeeplinkNavigator {

    fun canHandle(link: String): Boolean

    fun isHandledInApp(link: String): Boolean

    fun goTo(
        link: String,
        preloadTitle: String? = null,
        isFromExternalIntent: Boolean = false,
        isShowBrowseClubFooter: Boolean? = null,
        handleOnlyIfServiceDeeplink: Boolean = false
    )
}
