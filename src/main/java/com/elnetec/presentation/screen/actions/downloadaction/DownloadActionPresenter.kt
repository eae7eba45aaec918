package com.elnetec.presentation.screen.actions.downloadaction

import app.dialogs.HostView
import app.download3.DownloadBasePresenter
import logging.Logger
import app.mediainfo.MediaInfosProvider
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.usecase.AppAction
import app.usecase.AudiobookQuery
import app.usecase.ParamsInteractor
import usecase.PauseDownloadAudiobooksMediaInteractor
import app.usecase.RatingsFetcher
import usecase.ResumeDownloadAudiobooksMediaInteractor
import usecase.getAudiobookRequest
import usecase.toAudiobookCompletable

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
) : DownloadBasePresenter<DownloadActionView>(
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
        // The log message is only built when at least one logger is registered.
        if (Logger.loggerCount > 0) {
            Logger.log("pauseClicked [audiobookId $audiobookId]")
        }
        // Pause and resume differ only in which interactor builds the completable handed to the
        // base presenter.
        applyCompletableAsDisposable(pauseDownloadAudiobooksMediaInteractor.getAudiobookRequest(audiobookId))
    }

    /**
     * Resumes download of the given audiobook.
     */
    fun onResumeClicked(audiobookId: String) {
        if (Logger.loggerCount > 0) {
            Logger.log("resumeClicked [audiobookId $audiobookId]")
        }
        applyCompletableAsDisposable(resumeDownloadAudiobooksMediaInteractor.toAudiobookCompletable(audiobookId))
    }
}
