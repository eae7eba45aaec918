/*
 * Sends playback commands to PlaybackService through a session controller obtained by binding with
 * MediaBrowserCompat. Construction starts the connection, and the callback creates mediaController
 * once connected and clears it on failure or suspension. Every command reaches the service only
 * while mediaController is set, so calls made before connecting or after a drop are silently
 * ignored.
 */
package com.elnetec.domain.feature.playback

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import timber.log.Timber

class MediaPlaybackControls(
        private val context: Context
) : PlaybackControls {

    private var mediaController: MediaControllerCompat? = null

    /**
     * Declared before mediaBrowser because Kotlin runs property initializers in order and the
     * browser constructor needs this callback.
     */
    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            val log = Timber
            // Checking treeCount skips the log call when no Timber tree is planted.
            if (log.treeCount > 0) {
                log.d("onConnected")
            }
            // The session token is read only here, after the browser has connected and can supply
            // it.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onConnectionFailed")
            }
            mediaController = null
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            val log = Timber
            if (log.treeCount > 0) {
                log.d("onConnectionSuspended")
            }
            mediaController = null
        }

    }

    /**
     * Binds to PlaybackService by component name; the null argument sends no root hints.
     */
    private val mediaBrowser: MediaBrowserCompat = MediaBrowserCompat(
            context,
            ComponentName(context, PlaybackService::class.java),
            connectionCallback,
            null
    )

    /**
     * Runs after mediaBrowser is initialised because init blocks follow declaration order; connect
     * is asynchronous, so the controller is still null when the constructor returns.
     */
    init {
        mediaBrowser.connect()
    }

    override fun streamingLostAllowance() {
        // The ?. chain turns this into a no-op while no controller is connected; every command
        // below uses the same guard.
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("streamingLostAllowance")
            }
            it.streamingLostAllowance()
        }
    }

    override fun setPositionInPlaylist(positionInMs: Int) {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("setPositionInPlaylist [positionInMs ${positionInMs}]")
            }
            it.setPositionInPlaylist(positionInMs)
        }
    }

    /**
     * This class keeps no play state and leaves the toggle decision to playPause on the transport
     * controls.
     */
    override fun togglePlayPause() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("playPause")
            }
            it.playPause()
        }
    }

    override fun jumpForward() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("jumpForward")
            }
            it.jumpForward()
        }
    }

    override fun jumpBack() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("jumpBack")
            }
            it.jumpBack()
        }
    }

    /**
     * next and previous map to forcedNext and forcedPrevious, and their log tags use those names.
     */
    override fun next() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("forcedNext")
            }
            it.forcedNext()
        }
    }

    override fun pause() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("pause")
            }
            it.pause()
        }
    }

    override fun play() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("play")
            }
            it.play()
        }
    }

    override fun previous() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("forcedPrevious")
            }
            it.forcedPrevious()
        }
    }

    /**
     * volume is forwarded without any range check.
     */
    override fun setVolume(volume: Float) {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("setVolume [volume ${volume}]")
            }
            it.setVolume(volume)
        }
    }

    override fun stop() {
        mediaController?.transportControls?.let {
            val log = Timber
            if (log.treeCount > 0) {
                log.d("stop")
            }
            it.stop()
        }
    }

}
