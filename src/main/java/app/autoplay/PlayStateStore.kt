/*
 * Holds the current playback status in a relay that starts at STOPPED, so getPlayState always has
 * a value. Observers get only changes, so two PAUSED calls in a row emit once. observeConnected
 * reduces the status to whether it is STARTED.
 */
package app.autoplay

import app.playback.PlaybackStatus
import com.elnetec.domain.feature.playback.PlayStateManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PlayStateStore : PlayStateManager {
    private val playStateRelay = BehaviorRelay.createDefault(PlaybackStatus.STOPPED)
    override fun setPlayState(value: PlaybackStatus) = playStateRelay.accept(value)
    override fun getPlayState(): PlaybackStatus = playStateRelay.value!!
    val playStateObs: Observable<PlaybackStatus> = playStateRelay.distinctUntilChanged()
    override fun observePlayState(): Observable<PlaybackStatus> = playStateObs

    private val playingFlag = playStateObs
        .map { it == PlaybackStatus.STARTED }
        .distinctUntilChanged()

    override fun observeConnected() = playingFlag
}
