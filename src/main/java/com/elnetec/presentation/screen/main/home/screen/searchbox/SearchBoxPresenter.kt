/*
 * Handles a tap on the home-screen search box by logging the click and then opening search through
 * the main-screen navigator. It keeps no state.
 */
package com.elnetec.presentation.screen.main.home.screen.searchbox

import javax.inject.Inject
import mvp.lce.RxBasePresenter
import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class SearchBoxPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val fragmentNavigator: MainScreenView
) : RxBasePresenter<MvpView>(sp) {

    /**
     * The log call comes before navigation, so the click is recorded before the screen changes.
     */
    fun onSearchClicked() {
        appTracker.logSearchBoxClick()
        fragmentNavigator.showSearch()
    }
}
