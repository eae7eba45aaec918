/*
 * Turns a link string into navigation: goTo parses it inside the host presenter's whenAvailable
 * callback, applies the service-only and per-method checks, logs the follow and hands it to the
 * open listener. Unparsed web links go to the activity navigator instead.
 */
package app.deeplink.navigation

import app.dialogs.HostPresenter
import app.dialogs.Navigator
import app.view.BrowseView

class DeeplinkProcessor(
    private val np: HostPresenter,
    private val activityNavigator: Navigator,
    private val appTracker: BrowseView,
    private val deeplinkExtractor: DeeplinkParser,
    private val deeplinkNavigatorHandler: DeeplinkOpenListener
) : DeeplinkNavigator {

    override fun canHandle(link: String): Boolean = deeplinkExtractor.parse(link) != null

    /**
     * A link that fails to parse gives false.
     */
    override fun isHandledInApp(link: String): Boolean = deeplinkExtractor.parse(link)?.method?.isAutoLoginDeeplink == true

    override fun goTo(
        link: String,
        preloadTitle: String?,
        isFromExternalIntent: Boolean,
        isShowBrowseClubFooter: Boolean?,
        serviceOnly: Boolean
    ) {
        np.whenAvailable {
            val deeplinkAction = deeplinkExtractor.parse(link)
            when {
                deeplinkAction != null -> {
                    // With serviceOnly set, non-service deeplinks are dropped silently, before the
                    // permission check.
                    if (serviceOnly && !deeplinkAction.method.isServiceDeeplink) {
                        return@whenAvailable
                    }

                    // A refused method hands the original link string back and is neither logged
                    // nor dispatched.
                    if (it.isDeeplinkAllowed(deeplinkAction.method).not()) {
                        it.returnDeeplink(link)
                        return@whenAvailable
                    }

                    appTracker.logDeeplinkFollow(link)
                    deeplinkNavigatorHandler.onDeeplink(deeplinkAction, preloadTitle, isFromExternalIntent, isShowBrowseClubFooter)
                }
                // This runs only when parsing fails; the prefix check also matches https, and any
                // other unparsed link is ignored.
                link.startsWith("http") || link.startsWith("www") -> activityNavigator.goToTerms(link)
            }
        }
    }
}
