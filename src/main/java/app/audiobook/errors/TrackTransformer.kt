/*
 * Replaces a "Track no longer exists" response with status 410 by TrackNoLongerExistsException and
 * asks the media controller to check that audiobook for updates. Successes and all other errors
 * pass through unchanged.
 */
package app.audiobook.errors

import api.hasErrorMessage
import api.hasStatusCode
import app.media2.MediaOutdateController
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.TrackNoLongerExistsException
import dagger.Lazy
import io.reactivex.Single
import io.reactivex.SingleTransformer

class TrackTransformer(
    private val mediaUpdateManager: Lazy<MediaOutdateController>
) : TrackTransformerFactory {

    override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext {
            var transformedException = it
            if (it is RetrofitException) {
                // The track is gone on the server: trigger a media update and report a domain error
                if (it.hasStatusCode(410) && it.hasErrorMessage("Track no longer exists")) {
                    // This runs synchronously inside the error handler, before the error is
                    // re-emitted, and the controller is resolved from Lazy only on this path.
                    mediaUpdateManager.get().checkForUpdates(audiobookId)
                    transformedException = TrackNoLongerExistsException()
                }
            }
            Single.error<T>(transformedException)
        }
    }

}
