/*
 * Turns a tap on a single-category card into navigation. It passes the category id, the display
 * label and the hide-toggle/force-club flag to the main-screen navigator's showOptions, with null
 * and false for the two remaining arguments.
 */
package com.elnetec.presentation.screen.main.home.screen.singlecategory

import com.elnetec.data.memory.entity.Category
import javax.inject.Inject
import mvp.lce.RxBasePresenter
import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import com.hannesdorfmann.mosby3.mvp.MvpView

class ScreenSectionSingleCategoryPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val fragmentNavigator: MainScreenView
) : RxBasePresenter<MvpView>(sp) {

    fun openCategory(category: Category, categoryNameLabel: String, hideToggleAndForceClub: Boolean) {
        fragmentNavigator.showOptions(category.id, categoryNameLabel, null, false, hideToggleAndForceClub)
    }
}
