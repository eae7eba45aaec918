/*
 * Turns a tapped hero element into navigation: it logs the element's tracking id and opens its
 * deeplink through DeeplinkNavigator. Banner taps on elements with a label and deeplink are
 * narrowed to player deeplinks, which are rewritten as audiobook deeplinks.
 */
package com.elnetec.presentation.screen.main.home.screen.hero

import com.elnetec.data.memory.entity.ScreenSectionHero
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.deeplink.navigation.DeeplinkParser
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import javax.inject.Inject
import com.hannesdorfmann.mosby3.mvp.MvpView

class ScreenSectionHeroPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkExtractor: DeeplinkParser,
    private val deeplinkFactory: DeeplinkCreator,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {

    fun openElement(element: ScreenSectionHero.Element, fromButton: Boolean) {
        when {
            // Banner tap on an element with both deeplink and label: navigation happens only if
            // parsing yields a PLAYER deeplink with a non-null arg1; any other deeplink does
            // nothing, not even tracking.
            element.deeplink != null && element.label != null && !fromButton -> {
                val deeplink = deeplinkExtractor.parse(element.deeplink!!)
                if (deeplink != null && deeplink.method == DeeplinkDestination.PLAYER && deeplink.arg1 != null) {
                    // The player's arg1 is rebuilt as an audiobook deeplink and opened with the
                    // element's label.
                    val audiobookDeeplink = deeplinkFactory.createAudiobookDeeplink(deeplink.arg1)

                    element.trackingId?.let {
                        appTracker.logHomeScreenElementView(it)
                    }
                    deeplinkNavigator.goTo(audiobookDeeplink.toString(), element.label)
                }
            }

            else -> {
                // Reached by button taps or when deeplink or label is missing; tracking is logged
                // even without a deeplink, and the raw deeplink string is opened unchanged.
                element.trackingId?.let {
                    appTracker.logHomeScreenElementView(it)
                }
                element.deeplink?.let {
                    deeplinkNavigator.goTo(it, element.label)
                }
            }
        }
    }
}
