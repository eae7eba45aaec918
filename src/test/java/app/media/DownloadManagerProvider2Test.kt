/*
 * Builds the download manager the way DownloadManagerProvider2 does and checks two things. First,
 * its Requirements follow the download settings in app_preferences as they change. Second, the
 * downloaders DownloaderFactory2 creates all run on one thread pool rather than one per download.
 * Trampoline schedulers make preference changes reach the manager before the next assertion.
 */
package app.media

import android.app.Application
import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.notification.base.SchedulersProvider
import app.prefs.AppPreferences
import com.elnetec.R
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.scheduler.Requirements
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer
import kotlin.io.path.createTempDirectory
import kotlin.io.path.createTempFile

/** Downloads wait for what the settings ask: an unmetered network, charging. */
@RunWith(RobolectricTestRunner::class)
class DownloadManagerProvider2Test {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same file AppPreferences reads, so edits made through this handle are seen by the
     * manager.
     */
    private val prefs = app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
    private val schedulers = object : SchedulersProvider {
        override fun ioScheduler() = Schedulers.trampoline()
        override fun mainScheduler() = Schedulers.trampoline()
    }

    @Test
    fun requirementsFollowTheWifiAndPowerSettings() {
        val appPrefs = AppPreferences(
            app, RxSharedPreferences.create(prefs), OptionalSerializer(), ContextualSerializer(app), ContextualDetailSerializer(app)
        )
        // A cache factory without a cache is enough here, since the requirements test never
        // downloads.
        val cacheFactory = CacheDataSource.Factory()
        val manager = DownloadManagerProvider2(
            app,
            schedulers,
            appPrefs,
            DefaultDownloadIndex(StandaloneDatabaseProvider(app)),
            DownloaderFactory2(cacheFactory, cacheFactory),
            object : DownloadListener {}
        ).downloadManager

        // With no wait-for-wifi value stored, downloads need an unmetered network, and one
        // download runs at a time.
        assertEquals(Requirements.NETWORK or Requirements.NETWORK_UNMETERED, manager.requirements.requirements)
        assertEquals(1, manager.maxParallelDownloads)

        // commit writes synchronously, so the change is in place when the next assertion reads the
        // requirements.
        prefs.edit().putString(app.getString(R.string.pref_key_download_wait_for_wifi),
            app.getString(R.string.pref_download_wait_for_wifi_never_entry_value)).commit()
        // The never value drops NETWORK_UNMETERED but keeps NETWORK.
        assertEquals(Requirements.NETWORK, manager.requirements.requirements)

        prefs.edit().putBoolean(app.getString(R.string.pref_key_download_wait_for_power), true).commit()
        // Wait-for-power adds DEVICE_CHARGING to whatever network requirement applies.
        assertEquals(Requirements.NETWORK or Requirements.DEVICE_CHARGING, manager.requirements.requirements)
    }

    @Test
    fun downloadersShareOneThreadPool() {
        // A real SimpleCache in a temp directory, read through FileDataSource, so a download
        // copies local files into the cache without network access.
        val cache = SimpleCache(createTempDirectory().toFile(), NoOpCacheEvictor(), StandaloneDatabaseProvider(app))
        val cacheFactory = CacheDataSource.Factory().setCache(cache).setUpstreamDataSourceFactory(FileDataSource.Factory())
        val factory = DownloaderFactory2(cacheFactory, cacheFactory)
        // Threads alive before the downloads are excluded, so only threads the downloaders start
        // are counted.
        val before = Thread.getAllStackTraces().keys
        // Two tracks downloaded one after the other, as the download manager asks for each.
        repeat(2) {
            val track = createTempFile(suffix = ".mp3").toFile().apply { writeBytes(ByteArray(1024)) }
            factory.createDownloader(DownloadRequest.Builder("t$it", Uri.fromFile(track)).build()).download(null)
        }
        // Executor threads are named pool-N-thread-M, and cutting at -thread- leaves pool-N. So
        // pool-3-thread-1 and pool-3-thread-2 collapse to one entry, while a second pool would add
        // pool-4 and make the size 2.
        val pools = (Thread.getAllStackTraces().keys - before).map { it.name }.filter { it.startsWith("pool-") }
            .map { it.substringBefore("-thread-") }.toSet()
        assertEquals(1, pools.size)
    }
}
