/*
 * Drives EldaLorView: it asks for a page load on each attach, routes reloads through enqueue,
 * builds tracking headers from the user session and hands recognized URLs to the deeplink
 * navigator.
 */
package embeddedweb

import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.auth2.UserSession

class EldaLorPresenter(
        sp: SchedulersProvider,
        private val deeplinkNavigator: DeeplinkNavigator,
        private val userManager: UserSession
) : RxBasePresenter<EldaLorView>(sp) {


    private fun reloadView(view: EldaLorView) = view.reloadPage()

    override fun attachView(view: EldaLorView) {
        super.attachView(view)
        // Each attach triggers reloadPage, which does the initial load or reloads the current
        // page.
        view.reloadPage()
    }

    fun getTrackingHeaders(): Map<String, String> =
            userManager.user?.trackingId?.let { mapOf("x-tid" to it) } ?: mapOf()

    fun reload() = enqueue { reloadView(it) }

    fun handleDeeplink(url: String): Boolean {
        val canHandle = deeplinkNavigator.canHandle(url)
        if (canHandle) {
            deeplinkNavigator.goTo(url)
        }
        // Returns true only after navigating, so the WebView skips the URL. Returns false so the
        // WebView loads it.
        return canHandle
    }
}
