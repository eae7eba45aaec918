/*
 * Turns slider clicks into deeplink navigation. A block opens its deeplink with its title, and a
 * section click is logged through appTracker before its deeplink opens. A null deeplink means no
 * navigation, but the section click is still logged.
 */
package com.elnetec.presentation.screen.main.home.legacy.slider

import com.elnetec.data.memory.entity.HomeBlock
import com.elnetec.data.memory.entity.HomeSection
import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class SliderPresenter(
  sp: SchedulersProvider,
  private val appTracker: BrowseView,
  private val deeplinkNavigator: DeeplinkNavigator,
) : RxBasePresenter<MvpView>(sp) {

  fun openBlock(item: HomeBlock) {
    item.deeplink?.let { deeplinkNavigator.goTo(it, item.title) }
  }

  fun openSection(item: HomeSection) {
    appTracker.logHomeSectionClick(item.blockType, item.deeplink)
    item.deeplink?.let { deeplinkNavigator.goTo(it) }
  }
}
