/*
 * Handles clicks on item-set elements. It first logs the element's trackingId through appTracker.
 * It then asks deeplinkNavigator to open the element's deeplink, with its label as the preload
 * title and its isClub flag deciding the browse-club footer.
 */
package com.elnetec.presentation.screen.main.home.screen.itemsets

import com.elnetec.data.memory.entity.ScreenSectionItemSets
import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class ScreenSectionItemSetsPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {

    fun onElementClicked(
        element: ScreenSectionItemSets.Element
    ) {
        appTracker.logHomeScreenElementView(element.trackingId)
        deeplinkNavigator.goTo(link = element.deeplink, preloadTitle = element.label, isShowBrowseClubFooter = element.isClub)
    }
}
