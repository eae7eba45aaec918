/*
 * The presenter only forwards the register click to BrowseView's logCreateAccountYoursClick, and
 * hands the schedulers to RxBasePresenter.
 */
package com.elnetec.presentation.screen.yours.registerheader

import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView
import javax.inject.Inject
import mvp.lce.RxBasePresenter

class RegisterHeaderPresenter @Inject constructor(
        sp: SchedulersProvider,
        private val appTracker: BrowseView
) : RxBasePresenter<MvpView>(sp) {

    fun trackRegisterClick() {
        appTracker.logCreateAccountYoursClick()
    }
}
