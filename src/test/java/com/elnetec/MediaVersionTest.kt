package com.elnetec

import android.app.NotificationManager
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.dialog2.OutdatedTracksDialog
import app.playback.PlaybackStatus
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * F11 from the start, for a reader signed in anonymously in catalog "de": the player link plays ab6
 * (streamed, media version "files-ab6"); then the API stand-in publishes ab6's media again, as a new
 * version whose files replace the old ones. When the reader plays ab6 again, the app asks the API for
 * the old file's location, gets 410 "Track no longer exists", and runs its outdated path
 * (TrackTransformer -> MediaOutdateManager -> MediaStateRepository compares the media version it holds
 * with the API's): playback stops, the outdated notification and dialog show; the dialog's reset
 * builds the playlist from the new media (PlaylistManager.recreatePlaylist), which then plays.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [SessionTransportControls::class, RealTimeAudioTrack::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class MediaVersionTest {

    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val playlist get() = graph.optionalStateSourcePlaylistProvider.get().state
    private val playState get() = graph.playStateManagerProvider.get().getPlayState()
    private val notifications get() = shadowOf(start.app.getSystemService(NotificationManager::class.java))
    private lateinit var main: MainActivity

    @Before
    fun playLink() {
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("de")).blockingGet()
        main = start.openPlayerLink()
    }

    @After
    fun close() {
        // The played playlist's relay is a process-wide object: the next test's app starts without it.
        graph.optionalStateSourcePlaylistProvider.get().publish(null)
        start.close()
    }

    private fun outdatedDialog() = main.supportFragmentManager.findFragmentByTag(OutdatedTracksDialog.TAG)?.let {
        (it as OutdatedTracksDialog).dialog as MaterialDialog
    }

    @Test
    fun republishedMediaIsResetAndItsNewVersionPlays() {
        val session = start.playbackService!!.mediaSessionCallback
        assertEquals("files-ab6", playlist!!.mediaVersion)
        session.onPause()
        start.runUntil { playState == PlaybackStatus.PAUSED }
        start.server.republishMedia("ab6")

        // The reader stops and later plays ab6 again.
        session.onStop()
        start.runUntil { playState == PlaybackStatus.STOPPED }
        session.onPlay()
        // The notification follows after the wrapper's 200 ms delay.
        start.runUntil { outdatedDialog() != null && notifications.getNotification(3137) != null }

        val dialog = outdatedDialog()!!
        assertEquals(PlaybackStatus.STOPPED, playState)
        assertEquals(start.app.getString(R.string.notification_tracks_outdated_title),
            notifications.getNotification(3137).extras.getString(NotificationCompat.EXTRA_TITLE))
        assertEquals(start.app.getString(R.string.dialog_tracks_outdated_title), dialog.view.titleLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_title).text.toString())
        val message = dialog.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()
        assertTrue(message.startsWith(start.app.getString(R.string.dialog_tracks_outdated_and_files_not_downloaded_or_progress_on_stream_with_name_content).format("Der Fuchs im Schnee")))
        assertEquals(start.app.getString(R.string.dialog_reset_progress), dialog.getActionButton(WhichButton.POSITIVE).text.toString())

        shadowOf(start.app).clearNextStartedActivities()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        start.runUntil { playlist?.mediaVersion == "files-ab6-v2" && notifications.getNotification(3137) == null }

        assertEquals("files-ab6-v2", playlist!!.mediaVersion)
        assertEquals(0, playlist!!.overallProgressInMs)
        assertNull(notifications.getNotification(3137))
        assertEquals(PlayerActivity::class.java.name, shadowOf(start.app).nextStartedActivity.component!!.className)
        session.onPlay()
        start.runUntil { playState == PlaybackStatus.STARTED && playlist!!.overallProgressInMs > 500 }
        assertTrue(playlist!!.overallProgressInMs > 500)
    }
}
