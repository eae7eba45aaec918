/*
 * Turns an ExoPlayer PlaybackException into one of the app's PlayerException types, using both the
 * error's cause and the kind of media request. Checks run in a fixed order: HTTP 403 first, then
 * an unknown host, then Widevine DRM requests. Anything else is recorded with ErrorReporter and
 * becomes UnknownPlayerException.
 */
package app.media3

import app.media.source.MediaRequest
import com.elnetec.domain.feature.playback.exo.exception.ConnectionException
import com.elnetec.domain.feature.playback.exo.exception.PlayerDrmRelatedException
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.elnetec.domain.feature.playback.exo.exception.ResourceForbiddenPlayerException
import com.elnetec.domain.feature.playback.exo.exception.UnknownPlayerException
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.upstream.HttpDataSource
import diagnostics.ErrorReporter
import timber.log.Timber
import java.net.HttpURLConnection
import java.net.UnknownHostException

class DefaultPlayerExceptionMapper : PlayerExceptionMapper {

    override fun map(playRequest: MediaRequest, exception: PlaybackException): PlayerException {

        // A safe cast gives null when the cause is another type, so the comparison below is simply
        // false.
        val responseCodeException = (exception.cause as? HttpDataSource.InvalidResponseCodeException)

        // This runs first, so a 403 on a Widevine request yields ResourceForbiddenPlayerException,
        // not PlayerDrmRelatedException.
        if (responseCodeException?.responseCode == HttpURLConnection.HTTP_FORBIDDEN) {
            return ResourceForbiddenPlayerException(exception, playRequest)
        }

        val httpDataSourceException =
            exception.cause as? HttpDataSource.HttpDataSourceException

        // An unresolvable host under an HTTP data source error is read as lost connectivity,
        // whatever the request type.
        if (httpDataSourceException?.cause is UnknownHostException) {
            return ConnectionException(exception, playRequest)
        }

        // Both online and offline Widevine requests carry a keyId, which goes into the exception.
        // Any error on these requests that gets past the two checks above counts as DRM-related.
        when (playRequest) {
            is MediaRequest.OnlineDashWidevineRequest -> return PlayerDrmRelatedException(
                exception,
                playRequest,
                playRequest.keyId
            )
            is MediaRequest.OfflineDashWidevineRequest -> return PlayerDrmRelatedException(
                exception,
                playRequest,
                playRequest.keyId
            )
            else -> Unit
        }

        // Only errors that fall through every case above reach ErrorReporter; the mapped cases
        // return earlier without recording.
        ErrorReporter.recordError(exception, "UnknownPlayerException")
        // Log only when at least one log output is installed
        if (Timber.treeCount > 0) {
            Timber.d(exception, "UnknownPlayerException")
        }

        return UnknownPlayerException(exception, playRequest)
    }
}
