/*
 * Drives audiobook playback on a Cast receiver and keeps the app's local player state in step with
 * it. Commands go out through dispatchState and through the RemoteMediaClient play, pause and stop
 * calls. dispatchState turns the current playlist, position, speed and auth token into a
 * CastMediaCommand and sends it over castDeviceManager. Status comes back through remoteCallback,
 * which prepare registers, into updatePlaybackState, which routes the remote player state to
 * onStatePlaying, onStatePaused or onStateIdle. Those handlers update playedPlaylist,
 * playStateManager and the player state kept by the base controller, and publish buffering to
 * isPlayerBuffering. Remote calls are wrapped in runSafely, which turns an IllegalStateException
 * into an idle, stopped state.
 */
package app.cast

import app.cache.TokenStore
import app.ext.doNothing
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.empty
import app.optional.getOrNull
import app.optional.toOptional
import app.playback.PlaybackStatus
import app.playback.PlayerState
import app.state.OptionalStateSource
import app.state.StateSource
import app.state.ValueSource
import com.elnetec.domain.feature.playback.AbstractPlaybackController
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlayerPreset
import com.elnetec.domain.feature.playback.WakeLockManager
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.api.ResultCallback
import com.google.android.gms.common.api.Status
import playlist.ItemIndexAndProgress
import playlist.Playlist
import timber.log.Timber

/**
 * wakeLockManager and playlistCompleted are only handed to AbstractPlaybackController; the other
 * parameters are also kept as fields used below.
 */
class CastPlayer(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerPreset: PlayerPreset,
    private val castDeviceManager: CastConnection,
    private val playStateManager: PlayStateManager,
    private val isPlayerBuffering: StateSource<Boolean>,
    private val tokenStore: TokenStore,
    private val apiUrl: String,
    wakeLockManager: WakeLockManager,
    playlistCompleted: ValueSource<String>
) : AbstractPlaybackController(
    schedulersProvider, playedPlaylist, playerPreset, playStateManager, wakeLockManager, playlistCompleted
) {

    private var started = false
    private var prepared = false

    /**
     * Registered on the active RemoteMediaClient in prepare; every receiver status update re-reads
     * the whole remote state through updatePlaybackState.
     */
    private val remoteCallback = object : RemoteMediaClient.Callback() {
        override fun onStatusUpdated() {
            updatePlaybackState()
        }
    }

    init {
        // Starts forwarding speed changes as soon as the player is built; values emitted while no
        // session exists are dropped.
        initPlaybackRate()
    }

    /**
     * Fallback for any IllegalStateException caught by runSafely: the state is forced to
     * IDLE_OR_PREPARING and STOPPED, so a later play() goes through prepare() again.
     */
    private fun handleCommunicationError(error: IllegalStateException) {
        val logger = Timber
        // Checking treeCount first skips building the log string when no Timber tree is planted;
        // every log call in this class uses the same guard.
        if (logger.treeCount > 0) {
            logger.d("errorCommunicating ${error.message}")
        }

        setPlayerState(PlayerState.IDLE_OR_PREPARING)
        playStateManager.setPlayState(PlaybackStatus.STOPPED)
    }

    private fun getAudiobookIdFrom(client: RemoteMediaClient): String? {
        // A missing mediaInfo, missing customData or a value that is not a String all give null.
        return client.mediaInfo?.customData?.get("audiobookId") as? String
    }

    private fun getFileOffsetFrom(client: RemoteMediaClient): Int? {
        // Only a value stored as Int is accepted; any other type yields null, which makes
        // observeCurrentItem return empty.
        return client.mediaInfo?.customData?.get("fileOffsetInAudiobookMs") as? Int
    }

    private fun getActiveRemoteClient(): RemoteMediaClient? {
        // Resolved on every call, so a session that ends or changes between calls is picked up;
        // callers treat null as no receiver and skip the remote step.
        return castDeviceManager.getSession()?.remoteMediaClient
    }

    private fun isRemotePlaying(client: RemoteMediaClient): Boolean {
        return client.playerState == MediaStatus.PLAYER_STATE_PLAYING
    }

    private fun onStateIdle(idleReason: Int) {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("onStateIdle [idleReason $idleReason]")
        }
        // Only a finished item counts; canceled, interrupted or errored idles, and the
        // UNKNOWN/NONE pair produced when no client exists, end with just a log line.
        if (idleReason == MediaStatus.IDLE_REASON_FINISHED) {
            playedPlaylist.state?.also { playlist ->
                if (logger.treeCount > 0) {
                    logger.d("onStateIdle IDLE_REASON_FINISHED")
                }
                // Completion is reported only when the current playlist has isNextMarkerMissing
                // set.
                if (playlist.isNextMarkerMissing) {
                    onPlaylistCompleted(playlist)
                }
            }
        }
    }

    private fun onStatePaused(audiobookId: String?) {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("onStatePaused")
        }
        val playlist = playedPlaylist.state
        // Mirrors a pause made on the receiver, only for the same audiobook and only while the
        // local state is not already paused, so repeated PAUSED updates do nothing.
        if (playlist != null && playlist.audiobookId == audiobookId && !currentState.isPaused()) {
            pause()
        }
    }

    private fun onStatePlaying(audiobookId: String?, fileOffsetInAudiobookMs: Int?) {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("onStatePlaying [audiobookId $audiobookId] [fileOffsetInAudiobookMs $fileOffsetInAudiobookMs]")
        }
        // Status with no local playlist, or for another audiobook, is ignored.
        val playlist: Playlist = playedPlaylist.state ?: return
        if (playlist.audiobookId == audiobookId) {
            // The local state is promoted only once; later PLAYING updates just refresh the
            // position.
            if (!currentState.isStarted()) {

                setPlayerState(PlayerState.STARTED)
                playStateManager.setPlayState(PlaybackStatus.STARTED)
            }
            // Each PLAYING update writes the receiver's position back into playedPlaylist; when no
            // position can be computed the playlist is left unchanged.
            observeCurrentItem().getOrNull()?.also { indexAndProgress ->
                playedPlaylist.publish(
                    playlist.withPosition(
                        indexAndProgress.itemIndex, indexAndProgress.itemProgressInMs
                    )
                )
            }
        }
    }

    private fun initPlaybackRate() {
        // Each emitted value is sent to the receiver as the playback rate, converted from Float to
        // Double.
        playerPreset.observeVolume().subscribeObservable { newSpeed ->
            getActiveRemoteClient()?.setPlaybackRate(newSpeed.toDouble())
        }
    }

    override fun hasNextItem(): Boolean {
        return prepared
    }

    override fun shouldResetOnItemChange(): Boolean {
        return started
    }

    override fun pause() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.i("pause")
        }
        doNothing()
        // Without a playlist nothing is paused, even if the receiver is playing.
        playedPlaylist.state ?: return
        when (currentState) {
            PlayerState.STARTED -> runSafely {
                sendPause()
                playStateManager.setPlayState(PlaybackStatus.PAUSED)
                setPlayerState(PlayerState.PAUSED)
            }
            // While preparing, the preparing subscription is dropped and the receiver paused, but
            // the player state stays IDLE_OR_PREPARING, so a later play() prepares again.
            PlayerState.IDLE_OR_PREPARING -> runSafely {
                releaseSubscription("preparing_sub_id")
                sendPause()
                playStateManager.setPlayState(PlaybackStatus.PAUSED)
            }
            else -> {
                if (logger.treeCount > 0) {
                    logger.d("pause ignored state $currentState")
                }
            }
        }
    }

    override fun play() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.i("play")
        }
        doNothing()

        when (currentState) {
            PlayerState.PLAYLIST_COMPLETED -> {
                runSafely {
                    // After completion, playback restarts from position 0 and is marked started.
                    seekTo(0)
                    setPlayerState(PlayerState.STARTED)
                    playStateManager.setPlayState(PlaybackStatus.STARTED)
                }
            }
            PlayerState.STARTED, PlayerState.PAUSED -> runSafely {
                // Play is sent only when a client exists and is not already playing; otherwise
                // neither state changes.
                getActiveRemoteClient()?.takeIf { !isRemotePlaying(it) }?.also {
                    sendPlay()
                    setPlayerState(PlayerState.STARTED)
                    playStateManager.setPlayState(PlaybackStatus.STARTED)
                }
            }
            PlayerState.IDLE_OR_PREPARING -> {
                runSafely {
                    // The play state is set to STARTED before prepare() runs; the player state is
                    // then settled by the result of prepare's send.
                    playStateManager.setPlayState(PlaybackStatus.STARTED)
                    prepare()
                }
            }
            else -> {
            }
        }
    }

    override fun prepare() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("prepare")
        }
        doNothing()
        // Unregistering first keeps the callback registered once, however often prepare runs.
        getActiveRemoteClient()?.also { client ->
            client.unregisterCallback(remoteCallback)
            client.registerCallback(remoteCallback)
        }
        val playlist = playedPlaylist.state ?: return
        // A successful send runs onPrepared with shouldPlay false; a failed send runs pause(),
        // which in IDLE_OR_PREPARING releases the preparing subscription.
        dispatchState(playlist, onSuccess = { onPrepared(playlist.audiobookId, false) }, onFailure = {
            pause()
        })
    }

    override fun onPrepared(audiobookId: String, shouldPlay: Boolean) {
        // The base controller handles the event first, before the second dispatch below.
        super.onPrepared(audiobookId, shouldPlay)
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("onPrepared [audiobookId $audiobookId] [shouldPlay $shouldPlay]")
        }

        playedPlaylist.state?.also { playedPlaylist ->
            dispatchState(playedPlaylist, playedPlaylist.overallProgressInMs, {
                setPlayerState(
                    if (shouldPlay) {
                        PlayerState.STARTED
                    } else {
                        PlayerState.PAUSED
                    }
                )
            })
        }

        // The player state is also set at once, without waiting for the send result, so a
        // successful send above repeats the same value.
        setPlayerState(
            if (shouldPlay) {
                PlayerState.STARTED
            } else {
                PlayerState.PAUSED
            }
        )
    }

    override fun setVolume(volume: Float) {}

    // Sends the playlist and position to the receiver; the callbacks run on the send result.
    fun dispatchState(
        playlist: Playlist,
        overallPositionInMs: Int? = null,
        onSuccess: (() -> Unit)? = null,
        onFailure: (() -> Unit)? = null
    ) {
        // If sendMessage returns null no result callback is attached, so neither onSuccess nor
        // onFailure runs.
        runSafely {
            val message = buildMessage(playlist, overallPositionInMs).toJsonString()

            val logger = Timber
            if (logger.treeCount > 0) {
                logger.d("tryToSendMessage [message: $message]")
            }
            castDeviceManager.sendMessage(
                message
            )?.setResultCallback(StatusResultCallback(onSuccess, onFailure))
        }
    }

    override fun release() {
    }

    override fun stop() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.i("stop")
        }
        runSafely {
            sendStop()
            setPlayerState(PlayerState.IDLE_OR_PREPARING)
            playStateManager.setPlayState(PlaybackStatus.STOPPED)
        }
        // Published outside runSafely so buffering is cleared even when stopping fails.
        isPlayerBuffering.publish(false)
    }

    private fun buildMessage(playlist: Playlist, overallPositionInMs: Int?): CastMediaCommand {
        // playerPreset.volume is sent as the speed field, the same value initPlaybackRate
        // forwards.
        val speed: Float = playerPreset.volume
        val audiobookId = playlist.audiobookId
        // Requires tokenStore to hold a token whenever a message is built.
        val authToken = tokenStore.get()!!.token
        // An explicit position wins; for example, null here with a playlist progress of 42000
        // sends 42000.
        val overallPosition = overallPositionInMs ?: playlist.overallProgressInMs
        return CastMediaCommand(
            apiUrl, authToken, audiobookId, false, speed, overallPosition
        )
    }

    /**
     * Each send helper is a no-op when no client is active.
     */
    private fun sendPause() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("remoteClientPause")
        }

        getActiveRemoteClient()?.also { client ->
            client.pause()
        }
    }

    private fun sendPlay() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("remoteClientPlay")
        }

        getActiveRemoteClient()?.also { client ->
            client.play()
        }
    }

    private fun sendStop() {
        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d("remoteClientStop")
        }

        getActiveRemoteClient()?.also { client ->
            client.stop()
        }
    }

    /**
     * Only IllegalStateException is handled; other exceptions reach the caller, and steps after
     * the throwing call in the action are skipped.
     */
    private fun runSafely(action: () -> Unit) {
        try {
            action.invoke()
        } catch (error: IllegalStateException) {
            handleCommunicationError(error)
        }
    }

    private fun updatePlaybackState() {
        // With no client the state reads as UNKNOWN and the reason as NONE, which routes to
        // onStateIdle and changes nothing there.
        val playerState = getActiveRemoteClient()?.playerState ?: MediaStatus.PLAYER_STATE_UNKNOWN
        val idleReason = getActiveRemoteClient()?.idleReason ?: MediaStatus.IDLE_REASON_NONE
        val audiobookId = getActiveRemoteClient()?.let { getAudiobookIdFrom(it) }
        val fileOffsetInAudiobookMs = getActiveRemoteClient()?.let { getFileOffsetFrom(it) }

        val logger = Timber
        if (logger.treeCount > 0) {
            logger.d(
                "updatePlaybackState [playerState ${CastStatusNames.describePlayerState(playerState)}] [idleReason ${
                    CastStatusNames.describeIdleReason(
                        idleReason
                    )
                }] [audiobookId: $audiobookId] [fileOffsetInAudiobookMs: $fileOffsetInAudiobookMs]"
            )
        }

        // Buffering is published on every update, so any other remote state clears it.
        isPlayerBuffering.publish(playerState == MediaStatus.PLAYER_STATE_BUFFERING)

        // BUFFERING and LOADING have no branch and only affect the buffering flag.
        when (playerState) {
            MediaStatus.PLAYER_STATE_PLAYING -> {
                onStatePlaying(audiobookId, fileOffsetInAudiobookMs)
            }
            MediaStatus.PLAYER_STATE_PAUSED -> {
                onStatePaused(audiobookId)
            }
            MediaStatus.PLAYER_STATE_IDLE, MediaStatus.PLAYER_STATE_UNKNOWN -> {
                onStateIdle(idleReason)
            }
        }
    }

    override fun observeCurrentItem(): Optional<ItemIndexAndProgress> {
        val playlist = playedPlaylist.state ?: return empty()
        val fileOffsetInAudiobookMs = getActiveRemoteClient()?.let {
            getFileOffsetFrom(it)
        }
        val approximateStreamPosition =
            getActiveRemoteClient()?.approximateStreamPosition?.toInt()

        // Both values are needed; for example, an offset of 60000 and a stream position of 15000
        // give 75000 ms, which findItemPosition maps to an item index and progress.
        if (fileOffsetInAudiobookMs != null && approximateStreamPosition != null) {
            val overallProgressInMs: Int =
                fileOffsetInAudiobookMs + approximateStreamPosition
            return playlist.findItemPosition(overallProgressInMs).also { result ->
                val logger = Timber
                if (logger.treeCount > 0) {
                    logger.d(
                        "getItemIndexAndProgressInMs [fileOffsetInAudiobookMs $fileOffsetInAudiobookMs] [approximateStreamPosition $approximateStreamPosition] [itemIndexAndProgressInMs $result]"
                    )
                }
            }.toOptional()
        }

        return empty()
    }

    companion object {
        /**
         * Adapts a Cast send result to the optional callbacks passed to dispatchState.
         */
        private class StatusResultCallback(
            private val onSuccess: (() -> Unit)?,
            private val onFailure: (() -> Unit)?
        ) : ResultCallback<Result> {
            override fun onResult(result: Result) {
                // Treats every result delivered here as a Status; the cast selects the overload
                // below.
                onResult(result as Status)
            }

            fun onResult(status: Status) {
                val logger = Timber
                if (logger.treeCount > 0) {
                    logger.d("resultCallback [result $status]")
                }
                // Either callback may be null, in which case that outcome is only logged.
                if (status.isSuccess) {
                    onSuccess?.invoke()
                } else {
                    onFailure?.invoke()
                }
            }
        }
    }
}
