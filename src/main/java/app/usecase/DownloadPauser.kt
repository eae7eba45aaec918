package app.usecase

import app.ext.parseUrl
import app.media.DownloadRepository
import app.media.ExoDownloadServiceController
import app.media3.StreamSource
import io.reactivex.Completable

/**
 * The pause counterpart of DownloadRemover: any stop reason other than STOP_REASON_NONE keeps a
 * download from being scheduled until DownloadRemover clears it.
 */
class DownloadPauser(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val exoDownloadServiceController: ExoDownloadServiceController
) : PauseDownloadAudiobooksMediaInteractor {
    // Sets the stop reason of every queued or running download whose host matches the param
    override fun getAudiobookRequest(param: AudiobookIdParam): Completable {
        return Completable.fromAction {
            exoDownloadIndexWrapper.getUnfinishedDownloadIds()
                .mapNotNull(String::parseUrl)
                .filter { it.host == param.audiobookId }
                .map(StreamSource::url)
                .forEach { exoDownloadServiceController.setStopReason(it, STOP_REASON_PAUSED) }
        }
    }

    private companion object {
        const val STOP_REASON_PAUSED = 1
    }
}
