/*
 * Resumes stopped downloads for one host by reading the stored download ids, parsing them as URLs,
 * keeping the matching host and passing each URL to the service controller.
 */
package app.usecase

import app.ext.parseUrl
import app.media.DownloadRepository
import app.media.ExoDownloadServiceController
import app.media3.StreamSource
import io.reactivex.Completable

class DownloadRemover(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val exoDownloadServiceController: ExoDownloadServiceController
) : ActivationMethodsUseCase {
    // Clears the stop reason of every stopped download whose host matches the param
    override fun completeOne(param: AudiobookIdParam): Completable {
        // Nothing runs until subscription, and an exception thrown by the repository or controller
        // becomes the Completable's error.
        return Completable.fromAction {
                // Ids for which parseUrl yields null are dropped, and the host must equal
                // audiobookId exactly.
                exoDownloadIndexWrapper.getStoppedDownloadIds()
                    .mapNotNull(String::parseUrl)
                    .filter { it.host == param.audiobookId }
                    .map(StreamSource::url)
                    .forEach(exoDownloadServiceController::clearStopReason)
            }
    }
}
