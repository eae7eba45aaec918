package app.usecase

import app.ext.parseUrl
import app.media.DownloadRepository
import app.media.ExoDownloadServiceController
import app.media3.StreamSource
import yd.b_2

class DownloadRemover(
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val exoDownloadServiceController: ExoDownloadServiceController
) : ActivationMethodsUseCase {
    // Clears the stop reason of every stopped download whose host matches the param
    override fun remove(param: RemoveDownloadParam): b_2 {
        return b_2.t {
                // Ids that parseUrl cannot parse are dropped and do not fail the call.
                exoDownloadIndexWrapper.getStoppedDownloadIds()
                    .mapNotNull(::parseUrl)
                    .filter { it.host == param.host }
                    .map(StreamSource::getUrl)
                    .forEach(exoDownloadServiceController::clearStopReason)
            }
    }
}
