/*
 * Converts an ExoPlayer error, together with the request that caused it, into an app
 * PlayerException.
 */
package app.media3

import app.media.source.MediaRequest
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.google.android.exoplayer2.PlaybackException

interface PlayerExceptionMapper {
    fun map(playRequest: MediaRequest, exception: PlaybackException): PlayerException
}
