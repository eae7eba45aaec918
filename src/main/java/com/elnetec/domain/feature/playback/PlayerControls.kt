/*
 * Command set for a player: transport, marker navigation, jumping, volume, and a streaming-lost
 * release call.
 */
package com.elnetec.domain.feature.playback

import app.playback.PlaybackDirection

interface PlayerControls {
    fun seekTo(positionInMs: Int)
    fun playPause()
    fun next()
    fun previous()
    fun jump(direction: PlaybackDirection)
    fun setVolume(volume: Float)
    fun play()
    fun pause()
    fun stop()

    fun streamingLostAllowance()
}
