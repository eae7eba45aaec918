/*
 * Handles a click on a carousel banner by logging a view event with the element's trackingId, then
 * navigating to the element's deeplink. The SchedulersProvider is only passed on to the base
 * presenter.
 */
package com.elnetec.presentation.screen.main.home.screen.bannercarousel

import com.elnetec.data.memory.entity.ScreenSectionBannerCarousel
import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class BannerCarouselPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {

    fun onBannerClick(element: ScreenSectionBannerCarousel.Element) {
        appTracker.logHomeScreenElementView(element.trackingId)
        deeplinkNavigator.goTo(element.deeplink)
    }
}
