/*
 * Handles the two actions of a recent-search row: removeRecentSearch runs the use case's
 * Completable for that entry through applyCompletableAsDisposable, and openSearch hands the
 * entry's query to MainScreenView.showSearch.
 */
package com.elnetec.presentation.screen.search.recentsearch

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import app.usecase.RecentSearchUseCase
import com.elnetec.data.memory.entity.RecentSearch
import javax.inject.Inject
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class RecentSearchPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val cleanRecentSearchInteractor: RecentSearchUseCase,
        private val fragmentNavigator: MainScreenView
) : RxBasePresenter<MvpView>(sp) {

    fun removeRecentSearch(recentSearch: RecentSearch) {
        cleanRecentSearchInteractor.completeOne(recentSearch).applyCompletableAsDisposable()
    }

    fun openSearch(recentSearch: RecentSearch) {
        // Only the query text is passed on; no other field of the entry is used here.
        fragmentNavigator.showSearch(recentSearch.query)
    }
}
