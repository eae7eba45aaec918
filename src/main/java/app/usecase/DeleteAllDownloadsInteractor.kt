package app.usecase

import app.media.DownloadServiceController
import app.player.AppPreferences
import yd.b_2

class DeleteAllDownloadsInteractor(
    private val cachePrefs: AppPreferences,
    private val deleteAllMediaInteractor: PlaybackRepository,
    private val queueDownloadAudiobooksMediaInteractor: ParamsInteractor,
    private val downloadServiceController: DownloadServiceController,
) : ScreenInteractorContract {

    /**
     * This is a getter, so every read recomputes the ids and calls removeAllTracked at once, even
     * if the result is never used.
     */
    override val completable: b_2
        get() {
            // The ids are read before anything is deleted, so the same audiobooks can be queued
            // again afterwards.
            val audiobookIds = cachePrefs.downloadIds
            val queueDownloadInteractorParams = audiobookIds.map { QueueDownloadAudiobooksMediaParam(it, null) }
            downloadServiceController.removeAllTracked()
            // First delete all media, then queue download
            return deleteAllMediaInteractor.create().d(queueDownloadAudiobooksMediaInteractor.create(queueDownloadInteractorParams))
        }
}
