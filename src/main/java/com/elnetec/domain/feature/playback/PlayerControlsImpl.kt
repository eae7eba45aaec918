/*
 * Routes player commands to whichever LocalPlayer is current, switching between localPlayer and
 * one from castPlayerProvider whenever the cast connection observable emits. A switch stops the
 * old player, prepares the new one if a playlist is held, and then makes it current, so later
 * commands reach the new target. Most commands first record user activity before delegating.
 */
package com.elnetec.domain.feature.playback

import app.auth2.InactivityTimer
import app.cast.CastConnection
import app.playback.PlaybackDirection
import app.playback.PlaybackStatus
import app.state.OptionalStateSource
import javax.inject.Provider
import timber.log.Timber
import playlist.Playlist

class PlayerControlsImpl(
        private val localPlayer: LocalPlayer,
        private val castPlayerProvider: Provider<LocalPlayer>,
        private val playedPlaylist: OptionalStateSource<Playlist>,
        private val playStateManager: PlayStateManager,
        private val castDeviceManager: CastConnection,
        private val userActivityDetector: InactivityTimer
) : PlayerControls {

    /**
     * This must be declared above the init block, because initializers run in source order and the
     * subscription may emit and read this field as soon as it is made.
     */
    private var currentPlayer = localPlayer

    init {
        observeCastState()
    }

    /**
     * The function returns the Disposable from subscribe. castPlayerProvider.get() is called on
     * each true emission, while false always maps back to localPlayer.
     */
    private fun observeCastState() = castDeviceManager
        .observeConnected()
        .subscribe { isCastConnected ->
            setPlaylistPlayer(
                when (isCastConnected) {
                    true -> castPlayerProvider.get()
                    false -> localPlayer
                }
            )
        }

    private fun setPlaylistPlayer(targetPlayer: LocalPlayer) {
        if (Timber.treeCount > 0) {
            Timber.d("setPlaylistPlayer [targetPlayer: $targetPlayer]")
        }
        // A repeated state, such as false while the local player is already current, ends here
        // without stopping playback.
        if (currentPlayer == targetPlayer) {
            if (Timber.treeCount > 0) {
                Timber.d("setPlaylistPlayer player already set")
            }
            return
        }
        // Stopping first keeps the old player from playing alongside the new one. Playback is not
        // restarted on the new player.
        currentPlayer.stop()
        if (playedPlaylist.state != null) {
            // the new player only has something to prepare when a playlist is loaded
            targetPlayer.prepare()
        }

        currentPlayer = targetPlayer
    }

    override fun seekTo(positionInMs: Int) {
        if (Timber.treeCount > 0) {
            Timber.d("setPositionInPlaylist [positionInMs $positionInMs]")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.seekTo(positionInMs)
    }

    override fun streamingLostAllowance() {
        if (Timber.treeCount > 0) {
            Timber.d("streamingLostAllowance")
        }
        // Releases the current player without switching players or recording user activity.
        currentPlayer.release()
    }

    override fun playPause() {
        if (Timber.treeCount > 0) {
            Timber.d("playPause")
        }
        // Only STARTED counts as playing; any other status leads to play(). Routing through
        // pause() and play() also records user activity.
        if (playStateManager.getPlayState() == PlaybackStatus.STARTED)
            pause()
        else
            play()
    }

    override fun jump(direction: PlaybackDirection) {
        if (Timber.treeCount > 0) {
            Timber.d("jump")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.jump(direction)
    }

    override fun next() {
        if (Timber.treeCount > 0) {
            Timber.d("next")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.nextMarker()
    }

    override fun previous() {
        if (Timber.treeCount > 0) {
            Timber.d("previous")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.previousMarker(false)
    }

    override fun play() {
        if (Timber.treeCount > 0) {
            Timber.d("play")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.play()
    }

    override fun pause() {
        if (Timber.treeCount > 0) {
            Timber.d("pause")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.pause()
    }

    override fun stop() {
        if (Timber.treeCount > 0) {
            Timber.d("stop")
        }
        // Unlike the other transport commands, stop is not reported as user activity.
        currentPlayer.stop()
    }

    override fun setVolume(volume: Float) {
        if (Timber.treeCount > 0) {
            Timber.d("setVolume [volume $volume]")
        }
        userActivityDetector.onUserActivity()
        currentPlayer.setVolume(volume)
    }
}
