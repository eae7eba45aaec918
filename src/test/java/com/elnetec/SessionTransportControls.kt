package com.elnetec

import android.media.session.MediaController
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import app.playback.PlaybackStatus
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The system's side of a media session for tests (`@Config(shadows = [SessionTransportControls::class])`):
 * Robolectric's transport controls only record a command; this one hands it to the session's
 * callback on the session's (main) thread, as the platform does. The app's own controls
 * (MediaPlaybackControls) command the PlaybackService this way.
 */
@Implements(MediaController.TransportControls::class)
class SessionTransportControls {

    companion object {
        /** The callback of the app's media session (PlaybackService's), set by AppStart.connectPlayer(). */
        var session: MediaSessionCompat.Callback? = null
    }

    private fun deliver(command: MediaSessionCompat.Callback.() -> Unit) {
        Handler(Looper.getMainLooper()).post { session?.command() }
    }

    @Implementation
    fun play() = deliver { onPlay() }

    @Implementation
    fun pause() = deliver { onPause() }

    @Implementation
    fun stop() = deliver { onStop() }

    @Implementation
    fun seekTo(pos: Long) = deliver { onSeekTo(pos) }

    @Implementation
    fun playFromMediaId(mediaId: String, extras: Bundle?) = deliver { onPlayFromMediaId(mediaId, extras ?: Bundle()) }

    @Implementation
    fun sendCustomAction(action: String, args: Bundle?) = deliver { onCustomAction(action, args) }
}

/**
 * Connects the app's player controls to its PlaybackService (the app's media browser binds it) and
 * routes their commands to the service's media session. Returns the service.
 */
fun AppStart.connectPlayer(): com.elnetec.domain.feature.playback.PlaybackService {
    (app.generatedComponent() as DaggerAppComponent.SingletonC).playbackControlsProvider.get()
    settle()
    return playbackService!!.also { SessionTransportControls.session = it.mediaSessionCallback }
}

/**
 * Lets time pass on the main thread's clock as it passes on the wall clock (settle() runs only what
 * is due now), so the player's and the app's timers run, until [done] holds or [ms] have passed.
 */
fun AppStart.runUntil(ms: Long = 20_000, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
    }
}

/**
 * The device's speaker for tests (`@Config(shadows = [RealTimeAudioTrack::class])`): Robolectric's
 * AudioTrack takes in and "plays" whatever is written at once, so a chapter would end as soon as it
 * is decoded. This one plays at the track's sample rate on the clock that the test lets pass,
 * holds at most a second of audio, and stops the clock while paused.
 */
@Implements(android.media.AudioTrack::class)
class RealTimeAudioTrack : org.robolectric.shadows.ShadowAudioTrack() {
    @org.robolectric.annotation.RealObject
    private lateinit var track: android.media.AudioTrack
    private var playedFrames = 0L
    private var playingSince = -1L

    private fun frames() = playedFrames +
        if (playingSince < 0) 0 else (android.os.SystemClock.elapsedRealtime() - playingSince) * track.sampleRate / 1000

    private fun room(sizeInBytes: Int): Int {
        val frameSize = 2 * track.channelCount
        val buffered = super.getPlaybackHeadPosition() - getPlaybackHeadPosition()
        return minOf(sizeInBytes, ((track.sampleRate - buffered) * frameSize).coerceAtLeast(0))
    }

    @Implementation
    override fun getPlaybackHeadPosition(): Int = minOf(super.getPlaybackHeadPosition().toLong(), frames()).toInt()

    @Implementation
    override fun play() {
        super.play()
        if (playingSince < 0) playingSince = android.os.SystemClock.elapsedRealtime()
    }

    @Implementation
    fun native_pause() {
        playedFrames = frames()
        playingSince = -1
    }

    @Implementation
    override fun flush() {
        super.flush()
        playedFrames = 0
        if (playingSince >= 0) playingSince = android.os.SystemClock.elapsedRealtime()
    }

    @Implementation
    override fun native_write_byte(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, format: Int, isBlocking: Boolean) =
        super.native_write_byte(audioData, offsetInBytes, room(sizeInBytes), format, isBlocking)

    @Implementation
    override fun native_write_native_bytes(audioData: java.nio.ByteBuffer, positionInBytes: Int, sizeInBytes: Int, format: Int, blocking: Boolean) =
        super.native_write_native_bytes(audioData, positionInBytes, room(sizeInBytes), format, blocking)
}

/**
 * The main screen opened with the player link https://localhost/player/ab6 (as the launcher's VIEW
 * filter hands it over), for a reader already signed in: the app plays ab6 and asks for the player
 * screen. Returns the main screen once ab6 plays.
 */
fun AppStart.openPlayerLink(): com.elnetec.presentation.screen.main.MainActivity {
    val graph = app.generatedComponent() as DaggerAppComponent.SingletonC
    graph.playerStateProvider.get().setOnboardingPassed(true)
    connectPlayer()
    val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://${app.getString(R.string.deeplink_host)}/player/ab6"))
        .setClass(app, com.elnetec.presentation.screen.main.MainActivity::class.java)
    return org.robolectric.Robolectric.buildActivity(com.elnetec.presentation.screen.main.MainActivity::class.java, link).setup().get().also {
        runUntil {
            graph.playStateManagerProvider.get().getPlayState() == PlaybackStatus.STARTED &&
                graph.optionalStateSourcePlaylistProvider.get().state!!.overallProgressInMs > 0
        }
    }
}
