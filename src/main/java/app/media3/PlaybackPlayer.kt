/*
 * Defines a player controlled by commands such as play, seek, volume and speed. Its start,
 * progress, end, buffering and error events arrive as Rx Observables, with errors already mapped
 * to PlayerException.
 */
package app.media3

import app.media.source.MediaRequest
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import io.reactivex.Observable

interface PlaybackPlayer {

    fun observeStarted(): Observable<Unit>
    /**
     * Progress is an Int, the same type that seekTo takes as a position.
     */
    fun observeProgress(): Observable<Int>
    fun observeEnded(): Observable<Unit>
    fun observeBuffering(): Observable<Boolean>
    fun observeError(): Observable<PlayerException>

    fun play(playRequest: MediaRequest)
    fun seekTo(position: Int)
    fun setPlayWhenReady(playWhenReady: Boolean)
    fun setAutoRepeat(autoRepeat: Boolean)
    fun setLooping(looping: Boolean)
    fun setVolume(volume: Float)
    fun setPlaybackSpeed(speed: Float)
    fun setMuted(muted: Boolean)
    fun getPlaybackState(): Int
    fun isPlaying(): Boolean
}
