/*
 * Reads, observes and sets the current PlaybackStatus, and observes a boolean connection state.
 */
package com.elnetec.domain.feature.playback

import app.playback.PlaybackStatus
import io.reactivex.Observable

interface PlayStateManager {

    fun observePlayState(): Observable<PlaybackStatus>

    fun observeConnected(): Observable<Boolean>

    fun getPlayState(): PlaybackStatus

    fun setPlayState(value: PlaybackStatus)
}
