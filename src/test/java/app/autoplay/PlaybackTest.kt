package app.autoplay

import android.content.Intent
import app.auth2.InactivityTimer
import app.cast.CastConnection
import com.elnetec.domain.feature.playback.PlayerControls
import com.elnetec.domain.feature.playback.PlayerControlsImpl
import com.elnetec.domain.feature.playback.StopPlaybackReceiver
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import io.reactivex.Observable
import org.junit.Assert.assertFalse
import android.net.wifi.WifiManager
import android.os.Looper
import android.os.PowerManager
import app.api.ApiTestGraph
import app.audio.LoudnessEnhancerController
import app.audio.SystemEqualizerPanel
import app.audiobook.errors.AccessRefreshTransformerFactory
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.audiobook.errors.TrackTransformerFactory
import app.cache.AudioFileStoreImpl
import app.cache.AudioFilesStoreImpl
import app.cache.DashStoreImpl
import app.cache.DownloadedMediaDbCache
import app.cache.DrmLicenseDbCache
import app.cache.MediaStoreImpl
import app.cache.PlayProgressStoreImpl
import app.dialogs.HostView
import app.media.DownloadIndexRepository
import app.media.MediaUrlResolver
import app.media3.AudioAttributesFactory
import app.media3.AudioFileId
import app.media3.DefaultPlayerExceptionMapper
import app.media3.ExoPlayerAdapter
import app.media3.MediaSourceFactoryImpl
import app.model.AvailabilityType
import app.notification.base.SchedulersProvider
import app.playback.PlaybackStatus
import app.playback.resume.ResumePositionCalculator
import app.repository.MediaRepository
import app.state.OptionalStateRelay
import app.state.StateRelay
import app.state.ValueRelay
import app.usecase.AudiobookUrlResolver
import app.usecase.GetDrmLicenseInteractor
import app.usecase.PlayRequestFactory
import com.elnetec.data.memory.entity.Marker
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.elnetec.domain.feature.playback.AppPrefsPlayerPreset
import com.elnetec.domain.feature.playback.LocalPlayer
import com.elnetec.domain.feature.playback.PlayerErrorHandler
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.elnetec.domain.feature.playback.PlaybackReporter
import com.elnetec.domain.feature.playback.WakeLockController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import connectivity.AllowanceManager
import connectivity.ChargingStateMonitor
import connectivity.ConnectionStateMonitor
import drm.DefaultDrmSessionManagerProvider
import drm.MediaDrmCallbackProvider
import encryption.AesKeyProvider
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import playlist.Playlist
import playlist.PlaylistItem
import java.lang.reflect.Proxy
import java.time.Duration
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * F1: the player controls play the played playlist's chapter: the local player asks for the
 * chapter's media (stream link -> expirable URL from the API stand-in) and hands it to ExoPlayer,
 * which loads the stand-in's audio and plays it. F9: the stop broadcast stops it.
 */
@RunWith(RobolectricTestRunner::class)
class PlaybackTest {

    private val api = ApiTestGraph()
    private val app = api.app
    private val schedulers = object : SchedulersProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
    }
    private val passErrors = object : AccessRefreshTransformerFactory, TrackTransformerFactory, GeorestrictionTransformerFactory {
        override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { it }
    }
    private val errors = mutableListOf<PlayerException>()

    /** A collaborator this path doesn't use (DRM, dialogs, reporting): does nothing. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> unused(type: Class<T>): T =
        Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T

    @After
    fun tearDown() {
        exoPlayer.release()
        OptionalStateRelay.EmptyOptionalRelay.publish(null)
        api.close()
    }

    private val playStates = PlayStateStore()
    private val exoPlayer = ExoPlayer.Builder(app).build()

    /** The player controls over the local player, as the app joins them, with a chapter of ab6 played. */
    private fun playerControls(): PlayerControls {
        api.tokenStore.set(api.authApiService.signInAnonymously("de").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        val media = MediaRepository(
            api.mainApiService, MediaStoreImpl(), AudioFilesStoreImpl(), DashStoreImpl(), ValueRelay.StringRelayG, passErrors
        ).getMedia("ab6", true, null).blockingGet()
        val files = media.audioFiles!!
        val chapter = files.items!!.first()
        val mediaUri = AudioFileId("ab6", files.id, chapter.id).url
        val playedPlaylist = OptionalStateRelay.EmptyOptionalRelay
        playedPlaylist.publish(
            Playlist(
                "ab6", listOf(PlaylistItem(0, mediaUri, chapter.durationInMs.toInt(), 0)), files.id,
                listOf(Marker(0, "Chapter 1", chapter.durationInMs.toInt(), 0, true)), null, "Free audiobook",
                0, 0, "", 0, AvailabilityType.AVAILABLE_AS_FREE, false, null, null, null
            )
        )

        val appPrefs = api.appPrefs
        val mediaUrlResolver = MediaUrlResolver(
            AudiobookUrlResolver(api.mainApiService, passErrors, passErrors, passErrors),
            unused(GetDrmLicenseInteractor::class.java), AudioFileStoreImpl(), DashStoreImpl()
        )
        val playRequests = PlayRequestFactory(
            DownloadedMediaDbCache(),
            AllowanceManager(ConnectionStateMonitor(app), ChargingStateMonitor(app), appPrefs),
            DrmLicenseDbCache(), appPrefs, DashStoreImpl(),
            DownloadIndexRepository(DefaultDownloadIndex(StandaloneDatabaseProvider(app))),
            mediaUrlResolver, unused(HostView::class.java)
        )
        val firebaseSettings = unused(FirebaseSettings::class.java)
        val player = ExoPlayerAdapter(
            exoPlayer,
            AudioAttributesFactory(appPrefs),
            MediaSourceFactoryImpl(
                DefaultExtractorsFactory(), DefaultHttpDataSource.Factory(), appPrefs, firebaseSettings,
                CacheDataSource.Factory(), CacheDataSource.Factory(),
                AesKeyProvider(Cipher.getInstance("AES/CBC/PKCS5Padding"), SecretKeySpec(ByteArray(16), "AES"), IvParameterSpec(ByteArray(16))),
                DefaultDrmSessionManagerProvider(unused(MediaDrmCallbackProvider::class.java), firebaseSettings)
            ),
            DefaultPlayerExceptionMapper()
        )
        val controller = PlaybackController(
            schedulers, playedPlaylist, playRequests, player, AppPrefsPlayerPreset(appPrefs), playStates,
            SystemEqualizerPanel(app), LoudnessEnhancerController(), ResumePositionCalculator(PlayProgressStoreImpl(), appPrefs),
            object : PlayerErrorHandler {
                override fun handlePlayerException(playlistPlayer: LocalPlayer, playerException: PlayerException) {
                    errors += playerException
                }
            }, ValueRelay.MediaDownloadInfoRelay, StateRelay.FlagStateRelay,
            unused(PlaybackReporter::class.java),
            WakeLockController(app.getSystemService(PowerManager::class.java), app.getSystemService(WifiManager::class.java)),
            ValueRelay.StringValueRelay
        )

        return PlayerControlsImpl(controller, { controller }, playedPlaylist, playStates, noCast, unused(InactivityTimer::class.java))
    }

    private val noCast = object : CastConnection {
        override fun getSession(): CastSession? = null
        override fun sendMessage(message: String): PendingResult<Status>? = null
        override fun isActive() = false
        override fun observeConnected(): Observable<Boolean> = Observable.just(false)
    }

    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && errors.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    @Test
    fun playButtonStreamsTheChapterFromTheApi() {
        // The player screen's play/pause button.
        playerControls().playPause()
        idleUntil { exoPlayer.playbackState == Player.STATE_READY && exoPlayer.currentPosition > 0 }

        assertEquals(emptyList<PlayerException>(), errors)
        assertEquals(PlaybackStatus.STARTED, playStates.getPlayState())
        assertEquals(Player.STATE_READY, exoPlayer.playbackState)
        assertTrue(exoPlayer.playWhenReady)
        // The stand-in's chapter: 2 minutes.
        assertEquals(120_000L, exoPlayer.duration)
        assertTrue(exoPlayer.currentPosition > 0)
    }

    @Test
    fun stopBroadcastStopsPlayback() {
        val controls = playerControls()
        controls.playPause()
        idleUntil { exoPlayer.isPlaying }
        StopPlaybackReceiver(controls).register(app)

        app.sendBroadcast(Intent("STOP_PLAYBACK_ACTION"))
        idleUntil { playStates.getPlayState() == PlaybackStatus.STOPPED }

        assertEquals(PlaybackStatus.STOPPED, playStates.getPlayState())
        assertFalse(exoPlayer.playWhenReady && exoPlayer.playbackState == Player.STATE_READY)
    }
}
