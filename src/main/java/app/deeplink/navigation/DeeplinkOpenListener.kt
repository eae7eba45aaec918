/*
 * Receives an already parsed Deeplink together with the display options passed to navigation.
 */
package app.deeplink.navigation

interface DeeplinkOpenListener {

    fun onDeeplink(deeplink: Deeplink, preloadTitle: String?, isFromExternalIntent: Boolean, isShowBrowseClubFooter: Boolean?)
}
