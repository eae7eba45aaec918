/*
 * Adapts appPrefs into a PlayerPreset. The seek intervals and volume are read from appPrefs on
 * every access, so they follow later changes to appPrefs.
 */
package com.elnetec.domain.feature.playback

import app.player.PlayerState
import io.reactivex.Observable

class AppPrefsPlayerPreset(private val appPrefs: PlayerState) : PlayerPreset {

    /**
     * Each stream is obtained once, at construction, and the same Observable instance is handed to
     * every caller of the matching observe method.
     */
    private val volumeStream = appPrefs.observePlaybackSpeed()
    private val autoAdvanceStream = appPrefs.observeSkipSilence()
    private val completePlaylistStream = appPrefs.observeHandleAudioFocus()
    private val skipIntroStream = appPrefs.observePauseWhenNoisy()
    private val skipOutroStream = appPrefs.observeVolumeBoost()

    override val backwardSeekSeconds: Int get() = appPrefs.getJumpBackTimeInS()
    override val forwardSeekSeconds: Int get() = appPrefs.getJumpForwardTimeInS()
    override val volume: Float get() = appPrefs.getPlaybackSpeed()

    override fun observeVolume(): Observable<Float> = volumeStream

    override fun observeAutoAdvance(): Observable<Boolean> = autoAdvanceStream

    override fun observeCompletePlaylist(): Observable<Boolean> = completePlaylistStream

    override fun observeSkipIntro(): Observable<Boolean> = skipIntroStream

    override fun observeSkipOutro(): Observable<Boolean> = skipOutroStream
}
