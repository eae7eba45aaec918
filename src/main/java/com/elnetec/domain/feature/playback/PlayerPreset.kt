/*
 * Declares the player settings: seek intervals in seconds, which the controller multiplies by
 * 1000, a volume, and streams for the volume and several playback toggles.
 */
package com.elnetec.domain.feature.playback

import io.reactivex.Observable

interface PlayerPreset {
    val backwardSeekSeconds: Int
    val forwardSeekSeconds: Int
    val volume: Float

    fun observeVolume(): Observable<Float>
    fun observeAutoAdvance(): Observable<Boolean>
    fun observeCompletePlaylist(): Observable<Boolean>
    fun observeSkipIntro(): Observable<Boolean>
    fun observeSkipOutro(): Observable<Boolean>
}
