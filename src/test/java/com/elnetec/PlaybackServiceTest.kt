package com.elnetec

import android.app.NotificationManager
import androidx.core.app.NotificationCompat
import app.media3.AudioFileId
import app.model.AvailabilityType
import app.playback.PlaybackStatus
import com.elnetec.data.memory.entity.Marker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import playlist.Playlist
import playlist.PlaylistItem

/**
 * F2, from the start: the app's own PlaybackService (bound by the app's media browser while the
 * graph is built, its members from ServiceC): a play command on its media session plays the played
 * chapter from the API stand-in; the service posts the player notification with the audiobook's
 * title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackServiceTest {

    private val start = AppStart()
    private val graph = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() {
        graph.optionalStateSourcePlaylistProvider.get().publish(null)
        start.close()
    }

    @Test
    fun sessionPlayPlaysAndShowsTheNotification() {
        // Signed in anonymously in catalog "de", where ab6 (2 minutes) is free.
        graph.tokenStoreProvider.get().set(graph.authApiServiceProvider.get().signInAnonymously("de").blockingGet(), true)
        graph.userSessionProvider.get().user = graph.mainApiServiceProvider.get().getUser().blockingGet()
        val files = graph.mediaSource2Provider.get().getMedia("ab6", true, null).blockingGet().audioFiles!!
        val chapter = files.items!!.first()
        graph.optionalStateSourcePlaylistProvider.get().publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, AudioFileId("ab6", files.id, chapter.id).url, chapter.durationInMs.toInt(), 0)),
                files.id, listOf(Marker(0, "Kapitel 1", chapter.durationInMs.toInt(), 0, true)), null, "Fuchs im Wald",
                0, 0, "", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )
        // The app's controls (MediaPlaybackControls) connect to the service as a media browser.
        graph.playbackControlsProvider.get()
        start.settle()
        val service = start.playbackService!!

        // A play command on the session (the host's media controllers deliver it to the session's callback).
        service.mediaSessionCallback.onPlay()
        val notifications = shadowOf(start.app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 20_000
        while ((graph.playStateManagerProvider.get().getPlayState() != PlaybackStatus.STARTED || notifications.allNotifications.isEmpty()) &&
            System.currentTimeMillis() < deadline) {
            start.settle()
        }

        assertEquals(PlaybackStatus.STARTED, graph.playStateManagerProvider.get().getPlayState())
        val notification = notifications.getNotification(1337)
        assertEquals("Fuchs im Wald", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    }
}
