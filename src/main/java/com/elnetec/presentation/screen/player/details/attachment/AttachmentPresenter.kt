/*
 * Forwards a request to show an attachment to the injected HostView, passing the id, false and the
 * source unchanged; it holds no state of its own.
 */
package com.elnetec.presentation.screen.player.details.attachment

import javax.inject.Inject
import app.dialogs.HostView
import app.notification.base.SchedulersProvider
import app.model.PreviewSource
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class AttachmentPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val dialogNavigator: HostView
) : RxBasePresenter<MvpView>(sp) {

    fun showAttachment(attachmentId: String, source: PreviewSource) {
        dialogNavigator.showDownloadState(attachmentId, false, source)
    }

}
