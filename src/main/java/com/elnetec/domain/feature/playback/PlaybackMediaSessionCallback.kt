/*
 * Turns media session commands from external controllers, media buttons and custom actions into
 * calls on PlayerControls, logging analytics events for play, pause, rewind and forward along the
 * way. Play and prepare requests by media id or voice search share private helpers that differ
 * only in the autoPlay flag. Skip commands depend on whether autoConnectionStateProvider reports a
 * connection: when connected they move between items, otherwise they map to jumps. Seeks from the
 * session are relative to the current marker of the played playlist, while the custom position
 * action seeks within the whole playlist.
 */
package com.elnetec.domain.feature.playback

import android.content.Intent
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.view.KeyEvent
import app.auto.BrowserMediaIdJsonMapper
import app.auto.MediaIdType
import app.ext.subscribeCompletableOnJobLogged
import app.mediasearch.VoiceSearch
import app.mediasearch.MediaSearchParser
import app.mediasearch.VoiceSearchHandler
import app.model.HeadphoneDoubleClickAction
import app.notification.base.SchedulersProvider
import app.playback.PlaybackDirection
import app.player.PlayerState
import app.state.OptionalStateSource
import app.usecase.DeviceSyncUseCase
import app.usecase.playAudiobook
import app.view.BrowseView
import timber.log.Timber
import playlist.Playlist
import v4.AnalyticsTracker

class PlaybackMediaSessionCallback(private val schedulersProvider: SchedulersProvider,
                                   private val playedPlaylist: OptionalStateSource<Playlist>,
                                   private val appTracker: BrowseView,
                                   private val appPrefs: PlayerState,
                                   private val autoConnectionStateProvider: AnalyticsTracker,
                                   private val playbackManager: PlayerControls,
                                   private val voiceSearchParser: MediaSearchParser,
                                   private val voiceSearchHandler: VoiceSearchHandler,
                                   private val setPlaylistAudiobookIdInteractor: DeviceSyncUseCase,
                                   private val browserMediaIdConverter: BrowserMediaIdJsonMapper
) : MediaSessionCompat.Callback() {
    /**
     * Logs the rewind event, then jumps backward; reached from onRewind, the jump-back custom
     * actions and skip-previous when not connected.
     */
    private fun jumpBack() {
        if (Timber.treeCount > 0) {
            Timber.d("jumpBack")
        }
        appTracker.logRewind()
        playbackManager.jump(PlaybackDirection.BACKWARD)
    }

    /**
     * Logs the forward event, then jumps forward; reached from the jump-forward custom actions and
     * from onFastForward, which the double-click setting can also trigger.
     */
    private fun jumpForward() {
        if (Timber.treeCount > 0) {
            Timber.d("jumpForward")
        }
        appTracker.logForward()
        playbackManager.jump(PlaybackDirection.FORWARD)
    }

    /**
     * Decodes the browser media id JSON; only audiobook ids are playable, and autoPlay is the only
     * difference between play and prepare.
     */
    private fun prepareFromMediaId(jsonAsMediaId: String, autoPlay: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("onPrepareFromMediaId [jsonAsMediaId $jsonAsMediaId] [autoPlay $autoPlay]")
        }
        val mediaId = browserMediaIdConverter.deserialize(jsonAsMediaId)
        // Throws NullPointerException when the decoded id carries no item id.
        val itemId = mediaId.itemId!!

        when (val type = mediaId.type) {
            MediaIdType.AUDIOBOOK_ID -> {
                // The returned completable is subscribed through the scheduler helper rather than
                // awaited here.
                setPlaylistAudiobookIdInteractor.playAudiobook(audiobookId = itemId, autoPlay = autoPlay)
                        .subscribeCompletableOnJobLogged(schedulersProvider)
            }
            else -> throw IllegalArgumentException("Unrecognizable (as playable) type: $type")
        }
    }

    private fun prepareFromSearch(query: String, extras: Bundle?, autoPlay: Boolean) {
        if (Timber.treeCount > 0) {
            Timber.d("onPrepareFromSearch [query $query] [extras $extras] [autoPlay $autoPlay]")
        }
        // Query and extras are parsed into a VoiceSearch and the handler picks what to play;
        // autoPlay is passed through unchanged.
        val mediaSearch: VoiceSearch = voiceSearchParser.buildSearch(query, extras)
        voiceSearchHandler.handle(mediaSearch, autoPlay)
    }

    /**
     * Session seeks are relative to the current marker; e.g. a marker starting at 60000 ms in the
     * playlist plus position 15000 gives seekTo(75000). With no played playlist the seek is
     * dropped.
     */
    private fun seekToInCurrentMarker(position: Long) {
        if (Timber.treeCount > 0) {
            Timber.d("seekToInCurrentMarker [position $position]")
        }
        playedPlaylist.state?.let {
            // The Long position is narrowed with toInt, which keeps only its low 32 bits.
            val positionInPlaylist = it.currentMarker.overallStartTimeInMs + position.toInt()
            playbackManager.seekTo(positionInPlaylist)
        }
    }

    private fun skipToNextInternal() {
        if (Timber.treeCount > 0) {
            Timber.d("skipToNext")
        }
        // When connected, skip moves to the next item. Otherwise the setting read from
        // appPrefs.getHeadphonesButtonDoubleClickAction() chooses jump forward, jump back or nothing.
        val isAuto = autoConnectionStateProvider.isConnected
        when {
            isAuto -> {
                playbackManager.next()
            }
            !isAuto -> {
                when (appPrefs.getHeadphonesButtonDoubleClickAction()) {
                    HeadphoneDoubleClickAction.JUMP_FORWARD -> onFastForward()

                    HeadphoneDoubleClickAction.JUMP_BACK -> onRewind()

                    // Other actions are not handled here
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Unlike skip-next, the not-connected case ignores the headphone double-click setting and
     * always rewinds.
     */
    private fun skipToPreviousInternal() {
        if (Timber.treeCount > 0) {
            Timber.d("skipToPrevious")
        }
        val isAuto = autoConnectionStateProvider.isConnected
        when {
            isAuto -> {
                playbackManager.previous()
            }
            !isAuto -> {
                onRewind()
            }
        }
    }

    /**
     * Unknown action strings have no effect. The custom_ next and previous actions use the
     * connection-dependent skip logic, while the forced_ ones always change item. The volume and
     * position actions read extras with !!, so a null Bundle throws.
     */
    override fun onCustomAction(action: String, extras: Bundle?) {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onCustomAction [action $action] [extras $extras]")
        }
        when (action) {
            "set_volume" -> {
                val volume = extras!!.getFloat("set_volume_extra_volume")
                playbackManager.setVolume(volume)
            }
            "jump_forward", "custom_jump_forward" -> jumpForward()
            "custom_next" -> skipToNextInternal()
            "forced_next" -> playbackManager.next()
            "custom_previous" -> skipToPreviousInternal()
            "forced_previous" -> playbackManager.previous()
            "jump_back", "custom_jump_back" -> jumpBack()
            "play_pause" -> playbackManager.playPause()
            "streaming_lost_allowance" -> playbackManager.streamingLostAllowance()
            "set_position_in_playlist" -> {
                // Unlike onSeekTo, this position is absolute within the whole playlist and no
                // marker offset is added.
                val positionInPlaylist = extras!!.getInt("set_position_in_playlist_extra_position_in_ms")
                playbackManager.seekTo(positionInPlaylist)
            }
        }
    }

    override fun onFastForward() {
        if (Timber.treeCount > 0) {
            Timber.d("onFastForward")
        }
        jumpForward()
    }

    /**
     * Only key-down events that carry a KeyEvent extra are handled; key-up events and intents
     * without a key return false.
     */
    override fun onMediaButtonEvent(mediaButtonEvent: Intent?): Boolean {
        if (Timber.treeCount > 0) {
            Timber.d("onMediaButtonEvent [mediaButtonEvent $mediaButtonEvent]")
        }
        val keyEvent: KeyEvent? = mediaButtonEvent?.getParcelableExtra(Intent.EXTRA_KEY_EVENT)
        var handled = false
        if (keyEvent != null && keyEvent.action == KeyEvent.ACTION_DOWN) {
            handled = true
            when (keyEvent.keyCode) {
                // Next/previous keys go to the skip handlers, other keys use the default handling
                KeyEvent.KEYCODE_MEDIA_NEXT -> onSkipToNext()
                KeyEvent.KEYCODE_MEDIA_PREVIOUS -> onSkipToPrevious()
                else -> handled = super.onMediaButtonEvent(mediaButtonEvent)
            }
        }
        return handled
    }

    override fun onPause() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onPause")
        }
        // The title is logged only while a playlist is being played; the pause itself is always
        // sent.
        playedPlaylist.state?.let {
            appTracker.logPauseClick(it.title)
        }
        playbackManager.pause()
    }

    override fun onPlay() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onPlay")
        }
        // Same pattern as onPause: analytics needs a played playlist, play does not.
        playedPlaylist.state?.let {
            appTracker.logPlayStart(it.title)
        }
        playbackManager.play()
    }

    override fun onPlayFromMediaId(mediaId: String, extras: Bundle) {
        if (Timber.treeCount > 0) {
            Timber.d("onPlayFromMediaId [mediaId: $mediaId] [extras: $extras]")
        }
        prepareFromMediaId(mediaId, true)
    }

    override fun onPlayFromSearch(query: String, extras: Bundle) {
        if (Timber.treeCount > 0) {
            Timber.d("onPlayFromSearch [query: $query] [extras: $extras]")
        }
        prepareFromSearch(query, extras, true)
    }

    override fun onPrepareFromMediaId(mediaId: String, extras: Bundle) {
        if (Timber.treeCount > 0) {
            Timber.d("onPrepareFromMediaId [mediaId: $mediaId] [extras: $extras]")
        }
        prepareFromMediaId(mediaId, false)
    }

    override fun onPrepareFromSearch(query: String, extras: Bundle) {
        if (Timber.treeCount > 0) {
            Timber.d("onPrepareFromSearch [query: $query] [extras: $extras]")
        }
        prepareFromSearch(query, extras, false)
    }

    override fun onRewind() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onRewind")
        }
        jumpBack()
    }

    /**
     * The position is an offset within the current marker, not within the whole playlist.
     */
    override fun onSeekTo(position: Long) {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onSeekTo [position: $position]")
        }
        seekToInCurrentMarker(position)
    }

    override fun onSkipToNext() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onSkipToNext")
        }
        skipToNextInternal()
    }

    override fun onSkipToPrevious() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onSkipToPrevious")
        }
        skipToPreviousInternal()
    }

    override fun onStop() {
        if (Timber.treeCount > 0) {
            Timber.d("MediaSessionCallback onStop")
        }
        playbackManager.stop()
    }
}
