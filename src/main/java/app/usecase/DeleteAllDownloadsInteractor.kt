package app.usecase

import app.media.DownloadServiceController
import app.player.AppPreferences
import io.reactivex.Completable

class DeleteAllDownloadsInteractor(
    private val cachePrefs: AppPreferences,
    private val deleteAllMediaInteractor: PlaybackRepository,
    private val queueDownloadAudiobooksMediaInteractor: ParamsInteractor,
    private val downloadServiceController: DownloadServiceController,
) : ScreenInteractorContract {

    /**
     * Every call recomputes the ids and calls removeAllTracked at once, even if the result is
     * never used.
     */
    override fun getCompletable(): Completable {
            // The ids are read before anything is deleted, so the same audiobooks can be queued
            // again afterwards.
            val audiobookIds = cachePrefs.availableOfflineSet
            val queueDownloadInteractorParams = audiobookIds.map { QueueDownloadAudiobooksMediaParam(it, null) }
            downloadServiceController.removeAllTracked()
            // First delete all media, then queue download
            return deleteAllMediaInteractor.getCompletable().andThen(queueDownloadAudiobooksMediaInteractor.completeAll(queueDownloadInteractorParams))
        }
}
