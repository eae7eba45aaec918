package com.elnetec.presentation.screen.search.recentsearch

import app.dialogs.MainScreenView
import app.notification.base.SchedulersProvider
import app.usecase.RecentSearchUseCase
import com.elnetec.data.memory.entity.RecentSearch
import javax.inject.Inject
import mvp.lce.RxBasePresenter

class RecentSearchPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val cleanRecentSearchInteractor: RecentSearchUseCase,
        private val fragmentNavigator: MainScreenView
) : RxBasePresenter<Any>(sp) {

    fun removeRecentSearch(recentSearch: RecentSearch) {
        // Removes only the given entry. The result is not passed back to the view.
        cleanRecentSearchInteractor.remove(recentSearch).applyCompletableAsDisposable()
    }

    fun openSearch(recentSearch: RecentSearch) {
        // Only the query string is passed on, not the RecentSearch object.
        fragmentNavigator.showSearch(recentSearch.query)
    }
}
