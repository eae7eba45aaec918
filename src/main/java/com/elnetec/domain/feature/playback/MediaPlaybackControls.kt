package com.elnetec.domain.feature.playback

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import vj.a_2

/**
 * Drives PlaybackService through its media session. The browser connects on construction. Every
 * command is silently ignored while mediaController is null: before onConnected, after a failed
 * connection, or after a suspension.
 */
class MediaPlaybackControls(
        private val context: Context
) : PlaybackControls {

    private var mediaController: MediaControllerCompat? = null

    private val connectionCallback = object : MediaBrowserCompat.ConnectionCallback() {

        override fun onConnected() {
            super.onConnected()
            val log = a_2.a
            if (log.r() > 0) {
                log.n("onConnected")
            }
            // The session token is only usable once connected, so the controller is built here and
            // not at construction.
            mediaController = MediaControllerCompat(context, mediaBrowser.sessionToken)
        }

        override fun onConnectionFailed() {
            super.onConnectionFailed()
            val log = a_2.a
            if (log.r() > 0) {
                log.n("onConnectionFailed")
            }
            // Cleared so that later commands become no-ops instead of going to a session that
            // never came up.
            mediaController = null
        }

        override fun onConnectionSuspended() {
            super.onConnectionSuspended()
            val log = a_2.a
            if (log.r() > 0) {
                log.n("onConnectionSuspended")
            }
            // Cleared so that commands are dropped until a new controller is set.
            mediaController = null
        }

    }

    /**
     * Must stay below connectionCallback. Initializers run top to bottom, so an earlier position
     * would pass a callback that is still null.
     */
    private val mediaBrowser = MediaBrowserCompat(
            context,
            ComponentName(context, PlaybackService::class.java),
            connectionCallback,
            null
    )

    /**
     * Comes after mediaBrowser for the same reason. Connecting any earlier would use an
     * uninitialized browser.
     */
    init {
        mediaBrowser.connect()
    }

    override fun streamingLostAllowance() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("streamingLostAllowance")
            }
            it.streamingLostAllowance()
        }
    }

    override fun setPositionInPlaylist(positionInMs: Int) {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("setPositionInPlaylist [positionInMs ${positionInMs}]")
            }
            it.setPositionInPlaylist(positionInMs)
        }
    }

    override fun togglePlayPause() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("playPause")
            }
            it.playPause()
        }
    }

    override fun jumpForward() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("jumpForward")
            }
            it.jumpForward()
        }
    }

    override fun jumpBack() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("jumpBack")
            }
            it.jumpBack()
        }
    }

    /**
     * Maps to forcedNext, just as previous maps to forcedPrevious.
     */
    override fun next() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("forcedNext")
            }
            it.forcedNext()
        }
    }

    override fun pause() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("pause")
            }
            it.pause()
        }
    }

    override fun play() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("play")
            }
            it.play()
        }
    }

    override fun previous() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("forcedPrevious")
            }
            it.forcedPrevious()
        }
    }

    override fun setVolume(volume: Float) {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("setVolume [volume ${volume}]")
            }
            it.setVolume(volume)
        }
    }

    override fun stop() {
        mediaController?.transportControls?.let {
            val log = a_2.a
            if (log.r() > 0) {
                log.n("stop")
            }
            it.stop()
        }
    }

}
