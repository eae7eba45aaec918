package com.elnetec

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import androidx.core.app.NotificationCompat
import app.auto.BrowserMediaId
import app.auto.MediaIdType
import app.playback.PlaybackStatus
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.domain.feature.playback.PlaybackService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.util.Date

/**
 * Playback from the start, for a reader signed in anonymously in catalog "de" where ab6 (one chapter
 * of 2 minutes) is free. A play command for ab6 on the app's media session (as a media browser
 * host sends it) sets the played audiobook; the app loads its media from the API stand-in, publishes
 * the playlist and plays the chapter through the local player and ExoPlayer; pause and seek act on
 * it. The PlaybackService's notification shows it. The media browser tree offers the
 * reader's favourites to play, and answers Shelf and Downloaded asked for together. The stop
 * broadcast, whose receiver AppStarter registers, stops it. The progress reaches the API
 * stand-in when playback pauses.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [SessionTransportControls::class, RealTimeAudioTrack::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class PlaybackTest {

    private val start = AppStart()
    private val graph = start.app.generatedComponent() as DaggerAppComponent.SingletonC
    private val playlist get() = graph.optionalStateSourcePlaylistProvider.get().state
    private val playState get() = graph.playStateManagerProvider.get().getPlayState()
    private lateinit var service: PlaybackService

    @Before
    fun signIn() {
        // Signed in anonymously in catalog "de", where ab6 (2 minutes) is free.
        graph.tokenStoreProvider.get().set(graph.authApiServiceProvider.get().signInAnonymously("de").blockingGet(), true)
        graph.userSessionProvider.get().user = graph.mainApiServiceProvider.get().getUser().blockingGet()
        service = start.connectPlayer()
    }

    @After
    fun close() = start.close()

    private fun playAb6() {
        val mediaId = graph.browserMediaIdJsonMapperProvider.get().serialize(BrowserMediaId(MediaIdType.AUDIOBOOK_ID, "ab6"))
        service.mediaSessionCallback.onPlayFromMediaId(mediaId, Bundle())
        start.runUntil { (playlist?.overallProgressInMs ?: 0) > 500 }
    }

    /** Plays ab6 from a minute in, runs [beforePause], pauses it and gives the position at the pause. */
    private fun playAb6PausedAfterAMinute(beforePause: () -> Unit = {}): Int {
        playAb6()
        service.mediaSessionCallback.onSeekTo(60_000)
        start.runUntil { playlist!!.overallProgressInMs > 61_000 }
        beforePause()
        service.mediaSessionCallback.onPause()
        start.runUntil { playState == PlaybackStatus.PAUSED }
        return playlist!!.overallProgressInMs
    }

    @Test
    fun playFromMediaIdPlaysTheAudiobookThenPausesAndSeeks() {
        playAb6()

        assertEquals("Der Fuchs im Schnee", playlist!!.title)
        assertEquals(PlaybackStatus.STARTED, playState)
        val position = playlist!!.overallProgressInMs
        assertTrue(position > 500)
        start.runUntil { playlist!!.overallProgressInMs > position + 1000 }
        assertTrue(playlist!!.overallProgressInMs > position + 1000)

        service.mediaSessionCallback.onPause()
        start.runUntil { playState == PlaybackStatus.PAUSED }
        val paused = playlist!!.overallProgressInMs
        start.runUntil(2_000) { false }
        assertEquals(PlaybackStatus.PAUSED, playState)
        assertEquals(paused, playlist!!.overallProgressInMs)

        service.mediaSessionCallback.onSeekTo(60_000)
        start.runUntil { playlist!!.overallProgressInMs >= 60_000 }
        assertTrue(playlist!!.overallProgressInMs in 60_000..61_000)
    }

    @Test
    fun notificationShowsThePlayingAudiobook() {
        playAb6()

        val notification = shadowOf(start.app.getSystemService(NotificationManager::class.java)).getNotification(1337)
        assertEquals("Der Fuchs im Schnee", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
    }

    @Test
    fun pausedProgressReachesTheApi() {
        val paused = playAb6PausedAfterAMinute()

        // The app syncs its listening progress when playback pauses.
        val api = graph.mainApiServiceProvider.get()
        fun saved() = runCatching { api.getPlaybackProgress("ab6").blockingGet().position }.getOrDefault(0)
        start.runUntil { saved() >= 60_000 }
        assertTrue("${saved()} vs $paused", saved() in 60_000..paused + 1_000)
    }

    @Test
    fun pausingStoresTheSessionWithItsFlagAndItsWholeListeningTime() {
        // The jump to a minute opens a session; 5 s into it the session so far is stored as
        // unfinished, and a second and a half more plays before the pause.
        val times = graph.playbackTimeStoreProvider.get()
        lateinit var unfinished: Pair<Boolean?, Int>
        playAb6PausedAfterAMinute {
            start.runUntil { times.getAll().isNotEmpty() }
            unfinished = times.getAll().single().run { isOfflinePlayback to listeningTimeInMs!! }
            start.runUntil { playlist!!.overallProgressInMs > 66_500 }
        }

        start.runUntil { !times.getAll().single().isUnfinished }
        val finished = times.getAll().single()
        assertEquals(unfinished.first, finished.isOfflinePlayback)
        assertTrue("${finished.listeningTimeInMs} vs ${unfinished.second}", finished.listeningTimeInMs!! >= unfinished.second + 1_000)
    }

    @Test
    fun resumingProgressStoredAMonthAgoRewindsThirtySeconds() {
        val paused = playAb6PausedAfterAMinute()
        start.runUntil(2_000) { false }

        // The progress was stored a month ago; playing again resumes 30 s before it.
        val monthAgo = Date(System.currentTimeMillis() - 30L * 24 * 3600 * 1000)
        graph.playProgressStoreProvider.get().put("ab6", PlayProgress("ab6", paused, createdAt = monthAgo), true)
        service.mediaSessionCallback.onPlay()
        start.runUntil { playState == PlaybackStatus.STARTED && playlist!!.overallProgressInMs < paused - 20_000 }
        assertTrue("${playlist!!.overallProgressInMs} vs $paused", playlist!!.overallProgressInMs in paused - 30_000..paused - 28_000)
    }

    @Test
    fun mediaBrowserOffersTheFavouritesToPlay() {
        // The reader's favourite and played book on the API stand-in.
        graph.mainApiServiceProvider.get().addToFavourites("ab6").blockingAwait()
        graph.mainApiServiceProvider.get().startPlayback("ab6").blockingAwait()
        val children = mutableMapOf<String, List<MediaBrowserCompat.MediaItem>>()
        val loaded = object : MediaBrowserCompat.SubscriptionCallback() {
            override fun onChildrenLoaded(parentId: String, items: List<MediaBrowserCompat.MediaItem>) {
                children[parentId] = items
            }
        }
        // A media browser host (such as Android Auto) connects to the PlaybackService.
        lateinit var browser: MediaBrowserCompat
        browser = MediaBrowserCompat(start.app, ComponentName(start.app, PlaybackService::class.java), object : MediaBrowserCompat.ConnectionCallback() {
            override fun onConnected() = browser.subscribe(browser.root, loaded)
        }, null)
        browser.connect()
        start.runUntil { children.isNotEmpty() }

        val root = children.getValue(browser.root)
        assertEquals("Favourites", root.first().description.title.toString())
        assertEquals("Downloaded", root.last().description.title.toString())
        browser.subscribe(root.first().mediaId!!, loaded)
        start.runUntil { children.size == 2 }
        val favourite = children.getValue(root.first().mediaId!!).single()
        assertEquals("Der Fuchs im Schnee", favourite.description.title.toString())
        assertTrue(favourite.isPlayable)

        // The host asks for the Shelf and the Downloaded tabs together: both answer.
        assertEquals("Shelf", root[1].description.title.toString())
        browser.subscribe(root[1].mediaId!!, loaded)
        browser.subscribe(root.last().mediaId!!, loaded)
        start.runUntil { children.size == 4 }
        assertEquals("Der Fuchs im Schnee", children.getValue(root[1].mediaId!!).single().description.title.toString())
        assertTrue(children.getValue(root.last().mediaId!!).isEmpty())

        MediaControllerCompat(start.app, browser.sessionToken).transportControls.playFromMediaId(favourite.mediaId, null)
        start.runUntil { playState == PlaybackStatus.STARTED }
        assertEquals("ab6", playlist!!.audiobookId)
    }

    @Test
    fun stopBroadcastStopsPlayback() {
        playAb6()

        start.app.sendBroadcast(Intent("STOP_PLAYBACK_ACTION"))
        start.runUntil { playState == PlaybackStatus.STOPPED }

        assertEquals(PlaybackStatus.STOPPED, playState)
    }
}
