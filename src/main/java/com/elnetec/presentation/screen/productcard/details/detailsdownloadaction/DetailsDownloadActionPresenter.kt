/*
 * Handles taps from the details download button by delegating to the shared download presenter
 * logic and adding tracking and error dialogs. Every constructor dependency goes to
 * DownloadBasePresenter; appTracker and dialogNavigator are also kept here, and dialogNavigator is
 * shared with the base.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction

import app.usecase.AppAction
import app.usecase.AudiobookQuery
import app.usecase.ParamsInteractor
import app.usecase.RatingsFetcher
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import app.mediainfo.MediaInfosProvider
import app.dialogs.HostView
import app.view.BrowseView
import app.model.TrackingContext
import app.download2.DownloadProgress
import app.download3.DownloadBasePresenter
import app.download3.DownloadView
import com.elnetec.presentation.common.base.host.enums.HostScreen

class DetailsDownloadActionPresenter(
    private val appTracker: BrowseView,
    sp: SchedulersProvider,
    ap: PlayerState,
    mip: MediaInfosProvider, private val dialogNavigator: HostView,
    gai: AudiobookQuery,
    gri: RatingsFetcher,
    tdqi: AppAction,
    qdami: ParamsInteractor
) : DownloadBasePresenter<DownloadView>(
    sp,
    ap,
    mip,
    dialogNavigator,
    gai,
    gri,
    tdqi,
    qdami
) {

    /**
     * The base download action runs before the click is logged with its tracking source;
     * removeClicked follows the same order.
     */
    fun downloadClicked(audiobookId: String, detailsSource: TrackingContext) {
        onDownloadClicked(audiobookId)
        appTracker.logTbDownloadClick(detailsSource)
    }

    fun removeClicked(
        audiobookId: String,
        detailsSource: TrackingContext,
        downloadProgress: DownloadProgress
    ) {
        onRemoveClicked(audiobookId, downloadProgress)
        appTracker.logTbRemoveClick(detailsSource)
    }

    /**
     * After the base handling, both overrides show an error message for this audiobook on the
     * DETAILS host screen.
     */
    override fun onDownloadInProgressClicked(audiobookId: String) {
        super.onDownloadInProgressClicked(audiobookId)
        dialogNavigator.showErrorMessage(audiobookId, HostScreen.DETAILS)
    }

    override fun onDownloadReqsNotMetClicked(audiobookId: String) {
        super.onDownloadReqsNotMetClicked(audiobookId)
        dialogNavigator.showErrorMessage(audiobookId, HostScreen.DETAILS)
    }
}
