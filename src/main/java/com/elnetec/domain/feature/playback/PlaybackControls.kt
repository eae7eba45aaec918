/*
 * Playback command interface that callers use without knowing how the commands reach the player.
 */
package com.elnetec.domain.feature.playback

interface PlaybackControls {

    fun setPositionInPlaylist(positionInMs: Int)

    fun streamingLostAllowance()

    fun togglePlayPause()

    fun jumpForward()

    fun jumpBack()

    fun next()

    fun pause()

    fun play()

    fun previous()

    fun setVolume(volume: Float)

    fun stop()

}
