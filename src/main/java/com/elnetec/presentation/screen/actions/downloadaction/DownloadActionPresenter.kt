/*
 * Turns pause and resume taps for one audiobook into calls on two injected interactors and passes
 * the result of each to the inherited applyCompletableAsDisposable. The other constructor
 * arguments go, in order, straight to DownloadBasePresenter.
 */
package com.elnetec.presentation.screen.actions.downloadaction

import app.dialogs.HostView
import app.download3.DownloadBasePresenter
import timber.log.Timber
import app.mediainfo.MediaInfosProvider
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.usecase.AppAction
import app.usecase.AudiobookQuery
import app.usecase.ParamsInteractor
import app.usecase.PauseDownloadAudiobooksMediaInteractor
import app.usecase.RatingsFetcher
import app.usecase.ActivationMethodsUseCase as ResumeDownloadAudiobooksMediaInteractor
import app.usecase.getAudiobookRequest
import app.usecase.toAudiobookCompletable
import app.download3.DownloadView

/**
 * A presenter which is used to perform download-related actions.
 */
class DownloadActionPresenter(
    private val pauseDownloadAudiobooksMediaInteractor: PauseDownloadAudiobooksMediaInteractor,
    private val resumeDownloadAudiobooksMediaInteractor: ResumeDownloadAudiobooksMediaInteractor,
    sp: SchedulersProvider,
    ap: PlayerState,
    mip: MediaInfosProvider,
    dn: HostView,
    gai: AudiobookQuery,
    gri: RatingsFetcher,
    tdqi: AppAction,
    qdami: ParamsInteractor
) : DownloadBasePresenter<DownloadView>(
    sp,
    ap,
    mip,
    dn,
    gai,
    gri,
    tdqi,
    qdami
) {
    /**
     * Pauses download of the given audiobook.
     */
    fun onPauseClicked(audiobookId: String) {
        // The log call is skipped when no Timber tree is planted, so the message string is not
        // built for nothing.
        if (Timber.treeCount > 0) {
            Timber.d("pauseClicked [audiobookId $audiobookId]")
        }
        // Nothing is returned to the caller; the work built from the pause interactor is handed to
        // the base presenter's helper.
        pauseDownloadAudiobooksMediaInteractor.getAudiobookRequest(audiobookId).applyCompletableAsDisposable()
    }

    /**
     * Resumes download of the given audiobook.
     */
    fun onResumeClicked(audiobookId: String) {
        if (Timber.treeCount > 0) {
            Timber.d("resumeClicked [audiobookId $audiobookId]")
        }
        // Same flow as onPauseClicked, but the work comes from toAudiobookCompletable on the
        // resume interactor.
        resumeDownloadAudiobooksMediaInteractor.toAudiobookCompletable(audiobookId).applyCompletableAsDisposable()
    }
}
