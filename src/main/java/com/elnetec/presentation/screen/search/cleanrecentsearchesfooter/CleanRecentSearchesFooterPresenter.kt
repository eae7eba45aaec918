package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter

import app.notification.base.SchedulersProvider
import app.usecase.MediaActionUseCase
import javax.inject.Inject
import mvp.lce.RxBasePresenter

class CleanRecentSearchesFooterPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val cleanRecentSearchesInteractor: MediaActionUseCase
) : RxBasePresenter<Any>(sp) {

    fun clearRecentSearches() {
        // Nothing is returned to the view, so the footer has no completion callback to react to.
        cleanRecentSearchesInteractor.clear().applyCompletableAsDisposable()
    }
}
