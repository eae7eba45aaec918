/*
 * Handles a click on a banner-stack element, which ScreenSectionBannerStackElementLayout reports
 * from its card. It logs the element's trackingId through the tracker first and then navigates to
 * its deeplink.
 */
package com.elnetec.presentation.screen.main.home.screen.bannerstack

import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class BannerStackPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {

    fun onElementClick(element: ScreenSectionBannerStack.Element) {
        appTracker.logHomeScreenElementView(element.trackingId)
        deeplinkNavigator.goTo(element.deeplink)
    }
}
