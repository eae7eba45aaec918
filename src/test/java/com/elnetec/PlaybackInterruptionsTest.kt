package com.elnetec

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import app.dialog2.OtherDevicePlayingDialog
import app.dialog2.ResumeAfterAutoPauseDialog
import app.playback.PlaybackStatus
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.gson.JsonParser
import com.elnetec.presentation.screen.main.MainActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

/**
 * What stops playback by itself, from the start (the main screen's player link plays ab6 from the
 * API stand-in). The app's timers run on Rx's computation scheduler, whose clock the test moves on.
 * After hours without user activity playback pauses and the resume dialog resumes it. When
 * the reader's other device starts playing, the app's poll stops playback here and says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [SessionTransportControls::class, RealTimeAudioTrack::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackInterruptionsTest {

    private val clock = TestScheduler().also { clock -> RxJavaPlugins.setComputationSchedulerHandler { clock } }
    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val playState get() = graph.playStateManagerProvider.get().getPlayState()

    @After
    fun close() {
        RxJavaPlugins.setComputationSchedulerHandler(null)
        start.close()
    }

    private inline fun <reified D : DialogFragment> MainActivity.dialog(tag: String) =
        supportFragmentManager.findFragmentByTag(tag) as D

    private fun passes(hours: Long = 0, seconds: Long = 0) {
        clock.advanceTimeBy(TimeUnit.HOURS.toSeconds(hours) + seconds, TimeUnit.SECONDS)
        start.runUntil(2_000) { false }
    }

    @Test
    fun playbackPausedForInactivityResumesFromTheDialog() {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        val main = start.openPlayerLink()

        passes(hours = 5)
        assertEquals(PlaybackStatus.STOPPED, playState)
        val resume = main.dialog<ResumeAfterAutoPauseDialog>(ResumeAfterAutoPauseDialog.TAG)
        (resume.dialog as MaterialDialog).getActionButton(WhichButton.NEGATIVE).performClick()
        start.runUntil { playState == PlaybackStatus.STARTED }

        assertEquals(PlaybackStatus.STARTED, playState)
    }

    @Test
    fun playbackStopsWhenTheReadersOtherDevicePlays() {
        graph.loginInteractorProvider.get()
            .singleOne(AuthCredentials.EmailCredentials("leser@example.com", "fuchs123", "de", null)).blockingGet()
        val main = start.openPlayerLink()
        // The app asks who plays every 30 s, from the second period on: this device, so it plays on.
        passes(seconds = 60)
        assertEquals(PlaybackStatus.STARTED, playState)

        // The reader's tablet signs in and starts ab6.
        val tablet = JsonParser.parseString(
            command("""{"name":"SignInWithEmail","email":"leser@example.com","password":"fuchs123","catalog_id":"de","device_id":"tablet"}""")
        ).asJsonObject.get("token").asString
        command("""{"name":"StartPlayback","audiobook_id":"ab6"}""", tablet)
        passes(seconds = 30)
        start.runUntil { playState == PlaybackStatus.STOPPED }

        assertEquals(PlaybackStatus.STOPPED, playState)
        shadowOf(Looper.getMainLooper()).idle()
        val said = main.dialog<OtherDevicePlayingDialog>(OtherDevicePlayingDialog.TAG).dialog as MaterialDialog
        assertEquals(
            start.app.getString(R.string.dialog_other_device_playing_now, "Der Fuchs im Schnee"),
            said.view.findViewById<TextView>(R.id.md_text_message).text.toString()
        )
    }

    /** A command to the API stand-in as another client sends it. */
    private fun command(json: String, token: String? = null): String {
        val http = URL(start.server.baseUrl() + "commands").openConnection() as HttpURLConnection
        http.requestMethod = "POST"
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/json")
        token?.let { http.setRequestProperty("Authorization", "Bearer $it") }
        http.outputStream.use { it.write(json.toByteArray()) }
        return http.inputStream.bufferedReader().use { it.readText() }
    }
}
