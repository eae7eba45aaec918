package com.elnetec.domain.feature.playback

import android.app.NotificationManager
import android.content.ComponentName
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.api.ApiTestGraph
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.cache.AudioFilesStoreImpl
import app.cache.DashStoreImpl
import app.cache.MediaStoreImpl
import app.media3.AudioFileId
import app.model.AvailabilityType
import app.playback.PlaybackStatus
import app.repository.MediaRepository
import app.state.OptionalStateRelay
import app.state.ValueRelay
import com.elnetec.GraphTestApp
import com.elnetec.data.memory.entity.Marker
import io.reactivex.SingleTransformer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import playlist.Playlist
import playlist.PlaylistItem
import java.time.Duration

/**
 * F2: the playback service, with its members from the app's graph: a play command on its media
 * session plays the played chapter from the API stand-in; the session reports playing and the
 * service posts the player notification with the audiobook's title.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = GraphTestApp::class)
class PlaybackServiceTest {

    private val api = ApiTestGraph()

    @After
    fun tearDown() {
        OptionalStateRelay.EmptyOptionalRelay.publish(null)
        api.close()
    }

    @Test
    fun sessionPlayPlaysAndShowsTheNotification() {
        api.tokenStore.set(api.authApiService.signInAnonymously("de").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        val passErrors = object : GeorestrictionTransformerFactory {
            override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { it }
        }
        val files = MediaRepository(
            api.mainApiService, MediaStoreImpl(), AudioFilesStoreImpl(), DashStoreImpl(), ValueRelay.StringRelayG, passErrors
        ).getMedia("ab6", true, null).blockingGet().audioFiles!!
        val chapter = files.items!!.first()
        OptionalStateRelay.EmptyOptionalRelay.publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, AudioFileId("ab6", files.id, chapter.id).url, chapter.durationInMs.toInt(), 0)),
                files.id, listOf(Marker(0, "Kapitel 1", chapter.durationInMs.toInt(), 0, true)), null, "Fuchs im Wald",
                0, 0, "", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )

        // The app's own controls (MediaPlaybackControls) bind to the service as a media browser;
        // here the test's controller drives the session instead.
        shadowOf(api.app).declareComponentUnbindable(ComponentName(api.app, PlaybackService::class.java))
        val service = Robolectric.buildService(PlaybackService::class.java).create().get()
        // A play command on the session (the host's media controllers deliver it to the session's callback).
        service.mediaSessionCallback.onPlay()

        val notifications = shadowOf(api.app.getSystemService(NotificationManager::class.java))
        val deadline = System.currentTimeMillis() + 20_000
        while ((service.playStateManager.getPlayState() != PlaybackStatus.STARTED || notifications.allNotifications.isEmpty()) &&
            System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }

        assertEquals(PlaybackStatus.STARTED, service.playStateManager.getPlayState())
        val notification = notifications.getNotification(1337)
        assertEquals("Fuchs im Wald", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    }
}
