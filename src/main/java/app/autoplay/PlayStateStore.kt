package app.autoplay

import app.playback.PlayState
import com.elnetec.domain.feature.playback.PlayStateManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class PlayStateStore : PlayStateManager {
    /**
     * Starts from STOPPED; getPlayState asserts that a current value exists.
     */
    private val playStateRelay = BehaviorRelay.createDefault(PlayState.STOPPED)
    override fun setPlayState(value: PlayState) = playStateRelay.accept(value)
    override fun getPlayState(): PlayState = playStateRelay.value!!
    override val playStateObs: Observable<PlayState> = playStateRelay.distinctUntilChanged()

    /**
     * True only for STARTED; PAUSED and STOPPED both give false, and repeats are dropped.
     */
    private val playingFlag = playStateObs
        .map { it == PlayState.STARTED }
        .distinctUntilChanged()

    override fun observeConnected() = playingFlag
}
