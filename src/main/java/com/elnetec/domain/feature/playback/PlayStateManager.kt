package com.elnetec.domain.feature.playback

import app.playback.PlaybackStatus
import reactive.Observable2

/**
 * Current playback status, readable directly or observed as changes.
 */
interface PlayStateManager {

    fun observePlayState(): Observable<PlaybackStatus>

    fun observeConnected(): Observable<Boolean>

    var playState: PlaybackStatus
}
