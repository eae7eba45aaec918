package com.elnetec.domain.feature.playback

import app.playback.PlaybackDirection

interface LocalPlayer {

    val isStarted: Boolean

    fun play()

    fun pause()

    fun prepare()

    fun stop()

    fun release()

    /**
     * timeInMs is overall playlist time; the controller maps it to an item and an offset within
     * it.
     */
    fun seekTo(timeInMs: Int)

    // handleAsJumpBack: step back by the backward seek interval instead of to the previous marker
    fun previousMarker(handleAsJumpBack: Boolean)

    fun jump(direction: PlaybackDirection)

    fun nextMarker()

    fun setVolume(volume: Float)

}
