/*
 * Loads one audiobook by id and turns it into attachments state through AudiobookMapper, then runs
 * it through the presenter's scheduler and LCE binding helpers. pullToRefresh is given both to the
 * audiobook query and to bindLceSub.
 */
package app.ui.attachment

import app.download.DownloadConnectionSource
import app.mvp.lce.LceView
import app.notification.base.SchedulersProvider
import app.usecase.AudiobookQuery
import app.usecase.getAudiobook
import javax.inject.Inject
import mvp.lce.LcePresenter

class AttachmentsPresenter @Inject constructor(sp: SchedulersProvider,
                                               dem: DownloadConnectionSource,
                                               private val getAudiobookInteractor: AudiobookQuery) : LcePresenter<LceView<AttachmentsState>, AttachmentsState>(sp, dem) {

    fun loadAttachments(pullToRefresh: Boolean, audiobookId: String) {
        getAudiobookInteractor.getAudiobook(audiobookId, pullToRefresh)
                .map(AudiobookMapper)
                .applySingleSchedulers()
                .bindLceSub(pullToRefresh)
    }
}
