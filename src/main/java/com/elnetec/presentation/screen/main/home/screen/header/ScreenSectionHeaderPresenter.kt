/*
 * Handles taps on a section header. It logs a view event when trackingId is present and navigates
 * when a deeplink is present. Each step is skipped on its own when its field is null.
 */
package com.elnetec.presentation.screen.main.home.screen.header

import com.elnetec.data.memory.entity.ScreenSectionHeader
import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class ScreenSectionHeaderPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp) {

    fun handleHeaderClick(header: ScreenSectionHeader) {
        header.trackingId?.let {
            appTracker.logHomeScreenSectionView(it)
        }
        header.deeplink?.let {
            deeplinkNavigator.goTo(it)
        }
    }
}
