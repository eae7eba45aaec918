package com.elnetec

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.app.NotificationCompat
import app.dialog2.OutdatedTracksDialog
import app.playback.PlaybackStatus
import app.playlistui.PlaylistFragment
import app.usecase.AuthCredentials
import app.usecase.QueueDownloadAudiobooksMediaParam
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.domain.feature.firebase.MessagingService
import com.elnetec.domain.feature.playback.exo.download.ExoDownloadService
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import com.google.firebase.messaging.RemoteMessage
import io.reactivex.android.schedulers.AndroidSchedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start, for a reader signed in anonymously in catalog "de": the player link plays ab6
 * (streamed, media version "files-ab6"); then the API stand-in publishes ab6's media again, as a new
 * version whose files replace the old ones. When the reader plays ab6 again, the app asks the API for
 * the old file's location, gets 410 "Track no longer exists", and runs its outdated path
 * (TrackTransformer -> MediaOutdateManager -> MediaStateRepository compares the media version it holds
 * with the API's): playback stops, the outdated notification and dialog show; the dialog's reset
 * builds the playlist from the new media (PlaylistManager.recreatePlaylist), which then plays. A
 * downloaded ab6 learns of its new version from the server's silent push (event-audiobook-access-changed:
 * PlayRequestHandler checks the media when the licence is unchanged); keeping the files reduces the
 * playlist to the downloaded old version (MediaUriReducer), which plays on until the reader removes
 * its files in the player screen's playlist (the playlist then comes from the new media).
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
    fun close() = start.close()

    private fun outdatedDialog() = main.supportFragmentManager.findFragmentByTag(OutdatedTracksDialog.TAG)?.let {
        (it as OutdatedTracksDialog).dialog as MaterialDialog
    }

    private fun message(dialog: MaterialDialog) =
        dialog.view.contentLayout.findViewById<TextView>(com.afollestad.materialdialogs.R.id.md_text_message).text.toString()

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
        assertTrue(message(dialog).startsWith(start.app.getString(R.string.dialog_tracks_outdated_and_files_not_downloaded_or_progress_on_stream_with_name_content).format("Der Fuchs im Schnee")))
        assertEquals(start.app.getString(R.string.dialog_reset_progress), dialog.getActionButton(WhichButton.POSITIVE).text.toString())

        shadowOf(start.app).clearNextStartedActivities()
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        start.runUntil { playlist?.mediaVersion == "files-ab6-v2" && notifications.getNotification(3137) == null }

        assertEquals("files-ab6-v2", playlist!!.mediaVersion)
        assertEquals(0, playlist!!.overallProgressInMs)
        assertNull(notifications.getNotification(3137))
        assertEquals(PlayerActivity::class.java.name, startedActivity().component!!.className)
        session.onPlay()
        start.runUntil { playState == PlaybackStatus.STARTED && playlist!!.overallProgressInMs > 500 }
        assertTrue(playlist!!.overallProgressInMs > 500)
    }

    @Test
    fun downloadedMediaIsKeptWhenTheServerTellsOfItsNewVersionUntilItsFilesAreRemoved() {
        // ab6 is downloaded on Wi-Fi (the action of the card's download button), through the
        // app's download service as the system starts it.
        start.network(ConnectivityManager.TYPE_WIFI)
        graph.queueDownloadMediaActionProvider.get().completeOne(QueueDownloadAudiobooksMediaParam("ab6", null))
            .subscribeOn(AndroidSchedulers.mainThread()).subscribe()
        val downloaded = graph.downloadedMediaStoreProvider.get()
        runDownloadService { downloaded.getAll().isNotEmpty() }

        // The media is published again and the server tells the app with a silent push.
        start.server.republishMedia("ab6")
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(RemoteMessage(Bundle().apply {
            putString("deeplink", "https://${start.app.getString(R.string.deeplink_host)}/event-audiobook-access-changed/ab6")
        }))
        start.runUntil { outdatedDialog() != null }

        val dialog = outdatedDialog()!!
        assertEquals(PlaybackStatus.STOPPED, playState)
        assertTrue(message(dialog).startsWith(start.app.getString(R.string.dialog_tracks_outdated_and_files_downloaded_with_name_content).format("Der Fuchs im Schnee")))
        assertEquals(start.app.getString(R.string.dialog_remove_files), dialog.getActionButton(WhichButton.POSITIVE).text.toString())
        shadowOf(start.app).clearNextStartedActivities()
        dialog.getActionButton(WhichButton.NEGATIVE).performClick()
        start.runUntil { playlist?.isReducedToOutdatedItems == true }

        // The reader keeps the downloaded version: the playlist holds its downloaded file, marked
        // as outdated, and it plays on, although the API has none of its files any more.
        assertEquals("files-ab6", playlist!!.mediaVersion)
        assertEquals(true, playlist!!.isReducedToOutdatedItems)
        assertEquals(listOf("audiofiles://ab6/files-ab6/ab6-0"), downloaded.getAll().map { it.mediaUri })
        assertEquals(setOf("ab6"), graph.appPreferencesProvider.get().outdatedMediaAudiobookIdsSet)
        val kept = playlist!!.overallProgressInMs
        start.playbackService!!.mediaSessionCallback.onPlay()
        start.runUntil { playState == PlaybackStatus.STARTED && playlist!!.overallProgressInMs > kept + 1_000 }
        assertTrue(playlist!!.overallProgressInMs > kept + 1_000)

        // The player screen, which the app opened, says the playlist is the outdated version and
        // offers to remove its files: the app then builds the playlist from the new media.
        val opened = startedActivity()
        assertEquals(PlayerActivity::class.java.name, opened.component!!.className)
        val player = Robolectric.buildActivity(PlayerActivity::class.java, opened).setup().get()
        start.runUntil(2_000) { false }
        val playlistScreen = player.supportFragmentManager.fragments.filterIsInstance<PlaylistFragment>().single().requireView()
        assertEquals(View.VISIBLE, playlistScreen.findViewById<View>(R.id.reducedToOutdatedHeader).visibility)
        playlistScreen.findViewById<View>(R.id.removeFilesButton).performClick()
        runDownloadService { playlist?.mediaVersion == "files-ab6-v2" && downloaded.getAll().isEmpty() }
        assertEquals("files-ab6-v2", playlist!!.mediaVersion)
        assertEquals(false, playlist!!.isReducedToOutdatedItems)
        assertEquals(emptyList<Any>(), downloaded.getAll())
        assertEquals(emptySet<String>(), graph.appPreferencesProvider.get().outdatedMediaAudiobookIdsSet)
    }

    /** The next activity that the app starts, once it starts one. */
    private fun startedActivity(): Intent {
        var started: Intent? = null
        start.runUntil { started = shadowOf(start.app).nextStartedActivity; started != null }
        return started!!
    }

    private var downloadService: ExoDownloadService? = null

    /** The system's side: the commands sent to the app's download service start it and reach it, until [done]. */
    private fun runDownloadService(done: () -> Boolean) = start.runUntil {
        generateSequence { shadowOf(start.app).nextStartedService }
            .filter { it.component?.className == ExoDownloadService::class.java.name }
            .forEach { command ->
                downloadService = (downloadService ?: Robolectric.buildService(ExoDownloadService::class.java, command).create().get())
                    .apply { onStartCommand(command, 0, 1) }
            }
        done()
    }
}
