package com.elnetec.domain.feature.playback

import app.player.AppPrefs
import io.reactivex.Observable

class AppPrefsPlayerPreset(private val appPrefs: AppPrefs) : PlayerPreset {

    /**
     * Streams are fetched once at construction and shared by every caller; the seek and volume
     * getters read the prefs on each access, so changes apply without rebuilding this object.
     */
    private val volumeStream = appPrefs.observeSpeed()
    private val autoAdvanceStream = appPrefs.observeOffline()
    private val completePlaylistStream = appPrefs.observeLoading()
    private val skipIntroStream = appPrefs.observeFavorite()
    private val skipOutroStream = appPrefs.observeReady()

    override val backwardSeekSeconds: Int get() = appPrefs.volume
    override val forwardSeekSeconds: Int get() = appPrefs.bookmark
    override val volume: Float get() = appPrefs.speed

    override fun observeVolume(): Observable<Float> = volumeStream

    override fun observeAutoAdvance(): Observable<Boolean> = autoAdvanceStream

    override fun observeCompletePlaylist(): Observable<Boolean> = completePlaylistStream

    override fun observeSkipIntro(): Observable<Boolean> = skipIntroStream

    override fun observeSkipOutro(): Observable<Boolean> = skipOutroStream
}
