/*
 * Drives a media player from a shared playlist state. The controller listens to player events and
 * player preset streams, requests a media license before handing media to the player, and keeps
 * its player state (IDLE_OR_PREPARING, PAUSED, STARTED, PLAYLIST_COMPLETED) in step with the
 * PlaybackStatus it publishes. play() in IDLE_OR_PREPARING goes through prepare(), whose license
 * result reaches onPrepared, which seeks and sets STARTED or PAUSED. pause() and stop() halt the
 * player and publish PAUSED or STOPPED. Download events for the current item stop or restart
 * playback, and the base class's start, stop and update hooks are forwarded to the playback
 * reporter.
 */
package app.autoplay

import app.audio.EqualizerPanel
import app.audio.LoudnessController
import app.download.MediaDownloadInfoEvent
import app.ext.subscribeFlowableOnAndObserveOn
import app.ext.subscribeSingleOnAndObserveOn
import app.media3.PlaybackPlayer
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.empty
import app.optional.toOptional
import app.playback.PlaybackStatus
import app.playback.PlayerState
import app.playback.resume.ResumePositionProvider
import app.state.OptionalStateSource
import app.state.StateSource
import app.state.ValueSource
import app.usecase.CatalogQuery
import app.usecase.requestMediaLicense
import com.elnetec.domain.feature.playback.AbstractPlaybackController
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlayerErrorHandler
import com.elnetec.domain.feature.playback.PlayerPreset
import com.elnetec.domain.feature.playback.PlaybackReporter
import com.elnetec.domain.feature.playback.WakeLockManager
import diagnostics.ErrorReporter
import timber.log.Timber
import playlist.ItemIndexAndProgress
import playlist.Playlist

/**
 * Only some dependencies go to the base class; the player, license query, audio effects, resume
 * provider and reporter are used only here.
 */
class PlaybackController(
        private val schedulersProvider: SchedulersProvider,
        private val playedPlaylist: OptionalStateSource<Playlist>,
        private val getPlayRequestInteractor: CatalogQuery,
        private val exoAudioPlayerWrapper: PlaybackPlayer,
        private val playerPreset: PlayerPreset,
        private val playStateManager: PlayStateManager,
        private val equalizer: EqualizerPanel,
        private val volumeBoost: LoudnessController,
        private val smartResumeFeature: ResumePositionProvider,
        private val localPlaylistPlayerExceptionHandler: PlayerErrorHandler,
        private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
        private val isPlayerBuffering: StateSource<Boolean>,
        private val playbackTimeTracker: PlaybackReporter,
        wakeLockManager: WakeLockManager,
        playlistCompleted: ValueSource<String>,
) : AbstractPlaybackController(schedulersProvider, playedPlaylist, playerPreset, playStateManager, wakeLockManager, playlistCompleted) {

    override fun shouldResetOnItemChange(): Boolean = true
    override fun hasNextItem(): Boolean = true

    /**
     * Every subscription is made at construction, so player and preset events reach this
     * controller for its whole life.
     */
    init {
        exoAudioPlayerWrapper.observeEnded().subscribeObservable {
            if (Timber.treeCount > 0) Timber.d("onEnded")
            // Completion is forwarded only while a playlist is set; with no playlist the event is
            // dropped.
            playedPlaylist.state?.let(::onItemCompleted)
        }

        exoAudioPlayerWrapper.observeStarted().subscribeObservable {

            // Any emission of this stream pauses playback unless the controller is still idle or
            // preparing, where pause would also cancel the pending license request.
            if (currentState != PlayerState.IDLE_OR_PREPARING) {
                if (Timber.treeCount > 0) Timber.d("onPaused setting pause (state other than IDLE_OR_PREPARING) [state $currentState]")
                pause()
            } else {
                if (Timber.treeCount > 0) Timber.d("onPaused ignored")
            }
        }

        exoAudioPlayerWrapper.observeError().subscribeObservable {
            ErrorReporter.recordError(it, "onError [error: $it]")
            if (Timber.treeCount > 0) Timber.e(it, "onError [error: $it]")
            // The handler gets this controller so it can act on playback itself.
            localPlaylistPlayerExceptionHandler.handlePlayerException(this, it)
        }

        exoAudioPlayerWrapper.observeProgress().subscribeObservable {
            if (Timber.treeCount > 0) Timber.d("onAudioSessionId [id: $it]")
            // The same emitted value goes to both effects so they track the same player output.
            equalizer.update(it)
            volumeBoost.update(it)
        }

        exoAudioPlayerWrapper.observeBuffering().subscribeObservable {
            if (Timber.treeCount > 0) Timber.d("onBuffering [buffering: $it]")
            isPlayerBuffering.publish(it)
        }

        observePlaybackSpeed()
        observeSkipSilence()
        observeLooping()
        observeMuted()
        observeActive()
        observeDownloadCompletion()
        observeDownloadRemoval()
    }

    private fun observeSkipSilence() {
        playerPreset.observeAutoAdvance().subscribeObservable {
            exoAudioPlayerWrapper.setAutoRepeat(it)
        }
    }

    private fun observeLooping() {
        playerPreset.observeCompletePlaylist().subscribeObservable {
            exoAudioPlayerWrapper.setLooping(it)
        }
    }

    private fun observeMuted() {
        playerPreset.observeSkipIntro().subscribeObservable {
            exoAudioPlayerWrapper.setMuted(it)
        }
    }

    private fun observeDownloadRemoval() {
        // Removal stops only when the removed media is the current item and the player is not
        // playing at that moment; a playing item keeps running.
        mediaDownloadInfoChanged.observe()
            .filter { it.mediaDownloadInfo?.isRemoving() ?: false }
            .subscribeFlowable {
                // A missing playlist ends the handler without action.
                val playlist = playedPlaylist.state ?: return@subscribeFlowable
                if (!exoAudioPlayerWrapper.isPlaying() && it.mediaUri == playlist.currentItem.mediaUri) {
                    stop()
                }
            }
    }

    private fun observeDownloadCompletion() {
        // Only a finished download whose URI matches the current item passes; events for other
        // items are dropped.
        mediaDownloadInfoChanged.observe()
            .filter { it.mediaDownloadInfo?.isDownloaded() ?: false }
            .filter { it.mediaDownloadInfo != null && it.mediaUri == playedPlaylist.state?.currentItem?.mediaUri }
            .subscribeFlowableOnAndObserveOn(schedulersProvider)
            .subscribeFlowable {
                // stop() resets the state to IDLE_OR_PREPARING, so the following play() takes the
                // prepare branch and requests a license again for the same item. If the state is
                // not STARTED, nothing is restarted.
                if (currentState == PlayerState.STARTED) {
                    stop()
                    play()
                }
            }
    }

    private fun observePlaybackSpeed() {
        playerPreset.observeVolume().subscribeObservable {
            exoAudioPlayerWrapper.setPlaybackSpeed(it)
        }
    }

    private fun observeActive() {
        playerPreset.observeSkipOutro().subscribeObservable {
            volumeBoost.active = it
        }
    }

    /**
     * Acts only while the player reports playing; otherwise nothing happens.
     */
    override fun release() {
        if (Timber.treeCount > 0) Timber.i("streamingLostAllowance")
        if (exoAudioPlayerWrapper.isPlaying()) {
            // Read before stop(), because stop() always resets the state to IDLE_OR_PREPARING.
            val wasPlaying = currentState == PlayerState.STARTED
            stop()

            // Playback restarts through prepare() only if the controller was STARTED; a playing
            // player in another state is just stopped.
            if (wasPlaying) play()
        }
    }

    /**
     * Returns a one-time snapshot, not a stream: the item index plus the player's getPlaybackState
     * value, or empty when no playlist is set.
     */
    override fun observeCurrentItem(): Optional<ItemIndexAndProgress> {
        val playlist = playedPlaylist.state
        if (playlist != null) {
            val itemIndex = playlist.currItemIndex
            val position = exoAudioPlayerWrapper.getPlaybackState()
            return ItemIndexAndProgress(itemIndex, position).toOptional()
        }
        return empty()
    }

    override fun pause() {
        if (Timber.treeCount > 0) Timber.i("pause [state $currentState]")

        // Without a playlist, pause does nothing, not even publish a status.
        playedPlaylist.state ?: return

        when (currentState) {
            PlayerState.IDLE_OR_PREPARING -> {
                exoAudioPlayerWrapper.setPlayWhenReady(false)
                // Cancels the pending license request so a late result cannot start the player
                // after the user paused. The player state stays IDLE_OR_PREPARING, so a later
                // play() prepares again.
                releaseSubscription(SUBSCRIPTION_IDS_PREPARING)
                playStateManager.setPlayState(PlaybackStatus.PAUSED)
            }
            PlayerState.STARTED -> {
                exoAudioPlayerWrapper.setPlayWhenReady(false)
                playStateManager.setPlayState(PlaybackStatus.PAUSED)
                setPlayerState(PlayerState.PAUSED)
            }
            else -> {
                // PAUSED, PLAYLIST_COMPLETED and any other state leave everything unchanged.
                if (Timber.treeCount > 0) Timber.d("pause ignored state $currentState")
                return
            }
        }
    }

    override fun play() {
        if (Timber.treeCount > 0) Timber.i("play [state $currentState]")

        val playlist = playedPlaylist.state ?: return

        when (currentState) {
            PlayerState.PAUSED -> {
                // Resume starts from the playlist's stored progress passed through the resume
                // provider, not from the player's own position.
                val position = playlist.currItemProgressInMs
                exoAudioPlayerWrapper.seekTo(
                    smartResumeFeature.calculateResumePosition(playlist.audiobookId, position))
                playStateManager.setPlayState(PlaybackStatus.STARTED)
                exoAudioPlayerWrapper.setPlayWhenReady(true)
                setPlayerState(PlayerState.STARTED)
            }
            PlayerState.PLAYLIST_COMPLETED -> {
                exoAudioPlayerWrapper.seekTo(0)

                // continue through the PAUSED branch
                setPlayerState(PlayerState.PAUSED)
                // The recursive call now finds PAUSED, so it runs the PAUSED branch with its
                // resume seek, status and play flag.
                play()
            }
            PlayerState.IDLE_OR_PREPARING -> {
                // STARTED is published before the license arrives, while the player state stays
                // IDLE_OR_PREPARING until onPrepared.
                playStateManager.setPlayState(PlaybackStatus.STARTED)
                prepare()
            }
            else -> {
                if (Timber.treeCount > 0) Timber.d("play ignored state=$currentState")
                return
            }
        }
    }

    @Suppress("ObserveOnSubscribeOnOrder")
    override fun prepare() {
        if (Timber.treeCount > 0) Timber.v("prepare")

        val playlist = playedPlaylist.state
        if (playlist != null) {
            val currentItem = playlist.currentItem

            // The license request uses the current item's URI and asks for full access only when
            // the playlist's license type is full.
            getPlayRequestInteractor.requestMediaLicense(currentItem.mediaUri, playlist.licenseType.isFull())
                .subscribeSingleOnAndObserveOn(schedulersProvider)
                .subscribeSingle(
                        { exoAudioPlayerWrapper.play(it) ;  onPrepared(playlist.audiobookId) },
                        {
                            // On failure the state is still IDLE_OR_PREPARING, so pause() cancels
                            // this subscription and publishes PAUSED.
                            pause()
                        },
                        subId = SUBSCRIPTION_IDS_PREPARING)
        }
    }

    override fun setVolume(volume: Float) {
        exoAudioPlayerWrapper.setVolume(volume)
    }

    /**
     * The player is halted before the base class handles completion.
     */
    override fun onPlaylistCompleted(playlist: Playlist) {
        exoAudioPlayerWrapper.setPlayWhenReady(false)
        super.onPlaylistCompleted(playlist)
    }

    /**
     * Works with or without a playlist and from any state, always ending in IDLE_OR_PREPARING and
     * STOPPED.
     */
    override fun stop() {
        if (Timber.treeCount > 0) Timber.i("stop [state $currentState]")

        setPlayerState(PlayerState.IDLE_OR_PREPARING)
        exoAudioPlayerWrapper.setPlayWhenReady(false)

        playStateManager.setPlayState(PlaybackStatus.STOPPED)
    }

    /**
     * The base class runs first, then the player is positioned and started or held.
     */
    override fun onPrepared(audiobookId: String, shouldPlay: Boolean) {
        super.onPrepared(audiobookId, shouldPlay)
        if (Timber.treeCount > 0) Timber.v("onPrepared [shouldPlay $shouldPlay]")
        // With no playlist the position starts from 0.
        val progressInMs = playedPlaylist.state?.currItemProgressInMs ?: 0
        // The resume provider adjusts the position only when not already started; in STARTED, for
        // example, stored progress 90000 ms is used exactly.
        val position = if (!currentState.isStarted()) {
            smartResumeFeature.calculateResumePosition(audiobookId, progressInMs)
        } else {
            progressInMs
        }

        exoAudioPlayerWrapper.seekTo(position)
        exoAudioPlayerWrapper.setPlayWhenReady(shouldPlay)
        // shouldPlay decides both the play flag and whether the state becomes STARTED or PAUSED.
        setPlayerState(if (shouldPlay) PlayerState.STARTED else PlayerState.PAUSED)
    }

    override fun onStart(playlist: Playlist) {
        if (Timber.treeCount > 0) Timber.d("onTrackStart")
        // Sampled before reporting, so the flag tells the reporter whether the player was idle
        // when the item started.
        val isNotPlaying = !exoAudioPlayerWrapper.isPlaying()
        playbackTimeTracker.reportPlaybackWithFlag(playlist.audiobookId, playlist.overallProgressInMs, playlist.mediaVersion, isNotPlaying)
    }

    override fun onStop(playlist: Playlist) {
        if (Timber.treeCount > 0) Timber.d("onTrackStop")
        // Reports the end with the playlist's overall progress, not the current item's.
        playbackTimeTracker.reportPlaybackEnd(playlist.audiobookId, playlist.overallProgressInMs, playlist.mediaVersion)
    }

    override fun onPlaylistUpdate(playlist: Playlist) {
        if (Timber.treeCount > 0) Timber.d("onTrackUpdate [$playlist]")
        playbackTimeTracker.reportPlayback(playlist.audiobookId, playlist.overallProgressInMs, playlist.mediaVersion)
    }

    companion object {
        /**
         * Shared by prepare() and pause(), so pause can cancel exactly the pending license
         * request.
         */
        private const val SUBSCRIPTION_IDS_PREPARING = "preparing_sub_id"
    }
}
