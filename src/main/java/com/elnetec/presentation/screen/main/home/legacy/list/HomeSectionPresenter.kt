/*
 * Handles taps from HomeSectionListView. Each tap is logged through the tracker and, when a
 * deeplink is present, opened through DeeplinkNavigator. Both handlers run their work inside
 * enqueue from RxBasePresenter. A block tap that carries a screen value is also logged as a
 * product view, but only when its parsed deeplink points to an audiobook, a cycle or a podcast.
 */
package com.elnetec.presentation.screen.main.home.legacy.list

import com.elnetec.data.memory.entity.HomeBlock
import com.elnetec.data.memory.entity.HomeSection
import com.elnetec.data.memory.entity.enums.HomeBlockType
import com.elnetec.domain.feature.deeplink.enums.DeeplinkDestination
import app.deeplink.navigation.DeeplinkNavigator
import app.deeplink.navigation.DeeplinkParser
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView

class HomeSectionPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkExtractor: DeeplinkParser,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<HomeSectionView>(sp) {

    private fun trackBlockOpen(action: String, deeplink: String) {
        val appParams = deeplinkExtractor.parse(deeplink)
        // A deeplink that parses to null logs nothing. For the three matching destinations, arg1
        // is asserted non-null and logged with the screen value as the action.
        if (appParams?.method == DeeplinkDestination.AUDIOBOOK ||
            appParams?.method == DeeplinkDestination.CYCLE ||
            appParams?.method == DeeplinkDestination.PODCAST) {
            appTracker.logHomeSectionProductView(action, appParams.arg1!!)
        }
    }

    fun onBlockTapped(block: HomeBlock, blockType: HomeBlockType, screenValue: String?) {
        enqueue {
            // this tracks tap
            appTracker.logHomeBlockClick(blockType, block.deeplink)

            // A block without a deeplink is logged as a tap but is neither tracked as opened nor
            // navigated to.
            block.deeplink?.let { dl ->
                // this tracks actual open
                screenValue?.let { trackBlockOpen(it, dl) }

                // open the block's deeplink
                deeplinkNavigator.goTo(dl, block.title)
            }
        }
    }

    /**
     * The tap is logged even when the section has no deeplink. In that case nothing is opened.
     */
    fun onSectionMoreTapped(section: HomeSection) {
        enqueue {
            // this tracks tap
            appTracker.logHomeSectionClick(section.blockType, section.deeplink)

            // open the section's deeplink
            section.deeplink?.let {
                deeplinkNavigator.goTo(it)
            }
        }
    }
}
