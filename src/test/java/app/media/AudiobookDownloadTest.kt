package app.media

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.core.app.NotificationCompat
import app.notification2.DownloadNotificationBuilder
import app.notification3.NotificationChannelType
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.ui.DownloadNotificationHelper
import app.api.ApiTestGraph
import app.audiobook.errors.AccessRefreshTransformerFactory
import app.audiobook.errors.GeorestrictionTransformerFactory
import app.audiobook.errors.TrackTransformerFactory
import app.cache.AudioFileStoreImpl
import app.cache.AudioFilesStoreImpl
import app.cache.DashStoreImpl
import app.cache.MediaStoreImpl
import app.media3.AudioFileId
import app.notification.base.SchedulersProvider
import app.repository.MediaRepository
import app.state.StateSource
import app.state.ValueRelay
import app.usecase.AudiobookUrlResolver
import app.usecase.GetDrmLicenseInteractor
import app.usecase.GetDrmLicenseParam
import com.elnetec.R
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.offline.DownloadService
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.ResolvingDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.reactivex.Flowable
import io.reactivex.SingleTransformer
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/**
 * G1: a chapter of a free audiobook goes from the download request, through the download service
 * and its DownloadManager, the app's URL resolution (file link -> expirable URL from the API) and
 * into the download cache, whole. G2/G3: the service's notification says what a waiting download
 * waits for.
 */
@RunWith(RobolectricTestRunner::class)
class AudiobookDownloadTest {

    private val api = ApiTestGraph()
    private val app = api.app
    private val schedulers = object : SchedulersProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
    }
    private val passErrors = object : AccessRefreshTransformerFactory, TrackTransformerFactory, GeorestrictionTransformerFactory {
        override fun <T> forAudiobook(audiobookId: String) = SingleTransformer<T, T> { it }
    }
    private val cacheDir = File(app.cacheDir, "exo-audio")

    @After
    fun tearDown() = api.close()

    @Test
    fun freeChapterIsDownloadedIntoTheCache() {
        // Signed in anonymously in catalog "de", as the first start does.
        api.tokenStore.set(api.authApiService.signInAnonymously("de").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
        // The host's network is up (validated), and the user's setting: download on any network (the host's network is metered).
        app.getSharedPreferences("app_preferences", 0).edit().putString(
            app.getString(R.string.pref_key_download_wait_for_wifi),
            app.getString(R.string.pref_download_wait_for_wifi_never_entry_value)
        ).commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)

        // The audiobook's media, as the media fetch stores it, names the chapter to download.
        val media = MediaRepository(
            api.mainApiService, MediaStoreImpl(), AudioFilesStoreImpl(), DashStoreImpl(), ValueRelay.StringRelayG, passErrors
        ).getMedia("ab6", true, null).blockingGet()
        val files = media.audioFiles!!
        val chapter = files.items!!.first()
        val mediaUri = AudioFileId("ab6", files.id, chapter.id).url
        val request = ExoDownloadRequestFactory().createAudioFileRequest(mediaUri)

        val downloadIndex = DefaultDownloadIndex(StandaloneDatabaseProvider(app))
        val inForeground = object : StateSource<Boolean> {
            override val state = true
            override fun publish(value: Boolean) = Unit
            override fun observe() = Flowable.just(true)
        }
        ExoDownloadServiceController(app, api.appPrefs, inForeground, DownloadIndexRepository(downloadIndex))
            .addDownload(request)
        val command = shadowOf(app).nextStartedService
        assertEquals(DownloadService.ACTION_ADD_DOWNLOAD, command.action)

        // The service's DownloadManager, fed from the API through the app's resolver.
        val resolver = MediaDataSpecResolver(
            MediaUrlResolver(
                AudiobookUrlResolver(api.mainApiService, passErrors, passErrors, passErrors),
                object : GetDrmLicenseInteractor {
                    override fun singleOne(param: GetDrmLicenseParam) = throw AssertionError("no DRM for audio files")
                },
                AudioFileStoreImpl(),
                DashStoreImpl()
            )
        )
        val cache = SimpleCache(cacheDir, NoOpCacheEvictor(), StandaloneDatabaseProvider(app))
        val cacheFactory = CacheDataSource.Factory().setCache(cache)
            .setUpstreamDataSourceFactory(ResolvingDataSource.Factory(DefaultHttpDataSource.Factory(), resolver))
        val manager = DownloadManagerProvider2(
            app, schedulers, api.appPrefs, downloadIndex, DownloaderFactory2(cacheFactory, cacheFactory), object : DownloadListener {}
        ).downloadManager
        manager.resumeDownloads()
        @Suppress("DEPRECATION")
        manager.addDownload(command.getParcelableExtra<DownloadRequest>(DownloadService.KEY_DOWNLOAD_REQUEST)!!)

        val deadline = System.currentTimeMillis() + 20_000
        var state = Download.STATE_QUEUED
        while (state != Download.STATE_COMPLETED && state != Download.STATE_FAILED && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
            state = downloadIndex.getDownload(mediaUri)?.state ?: state
        }

        assertEquals("not met: ${manager.notMetRequirements}", Download.STATE_COMPLETED, state)
        // 2 minutes of 8 kHz 8-bit audio plus the 44-byte WAV header.
        assertEquals(120L * 8000 + 44, cache.getCachedBytes(mediaUri, 0, Long.MAX_VALUE))
        cache.release()
    }

    @Test
    fun waitingDownloadNotificationSaysWhatItWaitsFor() {
        // Default setting: downloads wait for Wi-Fi; the host's validated network is metered.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val cacheFactory = CacheDataSource.Factory()
        val manager = DownloadManagerProvider2(
            app, schedulers, api.appPrefs, DefaultDownloadIndex(StandaloneDatabaseProvider(app)),
            DownloaderFactory2(cacheFactory, cacheFactory), object : DownloadListener {}
        ).downloadManager
        shadowOf(Looper.getMainLooper()).idle()

        // What the download service shows in the foreground.
        val notification = DownloadNotificationBuilder(app, DownloadNotificationHelper(app, NotificationChannelType.DOWNLOAD.channelId))
            .createProgressNotification(manager.currentDownloads, manager.notMetRequirements)

        assertEquals(Requirements.NETWORK_UNMETERED, manager.notMetRequirements)
        assertEquals(app.getString(R.string.download_state_waiting_for_wifi), notification.extras.getString(NotificationCompat.EXTRA_TEXT))
    }
}
