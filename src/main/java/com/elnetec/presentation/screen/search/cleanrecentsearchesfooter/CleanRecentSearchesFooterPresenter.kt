/*
 * Runs the clear-recent-searches action: clearRecentSearches takes the Completable from the
 * injected MediaActionUseCase and passes it to the base class helper applyCompletableAsDisposable,
 * which has the SchedulersProvider from construction.
 */
package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter

import app.notification.base.SchedulersProvider
import app.usecase.MediaActionUseCase
import javax.inject.Inject
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class CleanRecentSearchesFooterPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val cleanRecentSearchesInteractor: MediaActionUseCase
) : RxBasePresenter<MvpView>(sp) {

    fun clearRecentSearches() {
        cleanRecentSearchesInteractor.getCompletable().applyCompletableAsDisposable()
    }
}
