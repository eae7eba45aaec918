package app.usecase

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cache.DownloadedMediaDbCache
import app.dialogs.HostView
import app.media.DownloadIndexRepository
import app.media3.DashId
import app.media3.PlaybackPlayer
import app.model.AvailabilityType
import app.prefs.AppPreferences
import app.prefs.RxAppPreferences
import app.view.BrowseView
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.SubscriptionBanner
import com.elnetec.domain.feature.playback.PlaybackControls
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.android.exoplayer2.database.StandaloneDatabaseProvider
import com.google.android.exoplayer2.offline.DefaultDownloadIndex
import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadRequest
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.DeeplinkContextSerializer
import serialization.OptionalSerializer

/** Licence refresh of downloads (every 12 h) and the offline-mode switch that depends on it. */
@RunWith(RobolectricTestRunner::class)
class DownloadedLicencesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The licence server's answer per audiobook, and what the refresh asked for or deleted.
    private val licenceTypes = mutableMapOf<String, AvailabilityType>()
    private val drmRefreshed = mutableListOf<String>()
    private val deleted = mutableListOf<String>()
    private val calls = mutableListOf<String>()

    private val cachePrefs by lazy {
        val sp = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        RxAppPreferences(sp, DeeplinkContextSerializer(app), RxSharedPreferences.create(sp))
    }
    private val appPrefs by lazy {
        AppPreferences(
            app,
            RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
            OptionalSerializer(), ContextualSerializer(app), ContextualDetailSerializer(app)
        )
    }
    private val downloadIndex by lazy { DefaultDownloadIndex(StandaloneDatabaseProvider(app)) }

    private val refreshLicenses by lazy {
        RefreshLicensesAction(
            DownloadedMediaDbCache(),
            object : GetAudiobookLicenseInfoInteractor {
                override fun singleOne(param: GetAudiobookLicenseInfoParam) = Single.just(
                    AudiobookLicenseInfo(
                        param.audiobookId, AudiobookLicenseChannels(SubscriptionBanner(), emptyList(), null),
                        licenceTypes.getValue(param.audiobookId), null
                    )
                )
            },
            object : QueueDownloadAudiobooksMediaUseCase {
                override fun completeOne(param: RefreshLicenseAudiobookParam) =
                    Completable.fromAction { drmRefreshed += param.audiobookId }
            },
            cachePrefs,
            object : OtherParamsInteractor {
                override fun completeOne(param: DeleteAudiobooksMediaParam) =
                    Completable.fromAction { deleted += param.audiobookId }
            }
        )
    }

    private fun offlineToggle() = OfflineModeToggleInteractor(
        refreshLicenses, DownloadIndexRepository(downloadIndex), appPrefs, recorder<BrowseView>(calls), cachePrefs,
        recorder<PlaybackPlayer>(calls), recorder<PlaybackControls>(calls), recorder<HostView>(calls)
    )

    private fun downloaded(audiobookId: String, dashId: String) =
        DownloadedMediaDbCache().put(DashId(audiobookId, dashId).url, DownloadedMedia(DashId(audiobookId, dashId).url), true)

    @Before
    fun setUp() = FlowManager.init(
        FlowConfig.Builder(app).addDatabaseConfig(DatabaseConfig.Builder(Migrations::class.java).build()).build()
    )

    @After
    fun tearDown() = FlowManager.destroy()

    @Test
    fun refreshRemovesDownloadsWithoutFullLicenceOncePer12Hours() {
        downloaded("a1", "d1")
        downloaded("a2", "d2")
        licenceTypes["a1"] = AvailabilityType.AVAILABLE_IN_ACTIVE_SUBSCRIPTION
        licenceTypes["a2"] = AvailabilityType.SAMPLE

        refreshLicenses.completeOne(RefreshDownloadedLicensesParam(false)).blockingAwait()
        assertEquals(listOf("d1", "d2"), drmRefreshed.sorted())
        assertEquals(listOf("a2"), deleted)

        // Within the 12 hours only a forced refresh asks again.
        refreshLicenses.completeOne(RefreshDownloadedLicensesParam(false)).blockingAwait()
        assertEquals(listOf("a2"), deleted)
        refreshLicenses.completeOne(RefreshDownloadedLicensesParam(true)).blockingAwait()
        assertEquals(listOf("a2", "a2"), deleted)
    }

    @Test
    fun offlineModeIsRefusedWhileADownloadIsUnfinishedAndOnAfterTheRefresh() {
        val request = DownloadRequest.Builder(DashId("a1", "d1").url, android.net.Uri.parse("http://127.0.0.1/d1")).build()
        downloadIndex.putDownload(Download(request, Download.STATE_DOWNLOADING, 0L, 0L, 0L, 0, 0))

        offlineToggle().getCompletable().blockingAwait()
        assertFalse(appPrefs.isOffline())
        assertTrue(calls.contains("showContentState(${ContentState.OFFLINE_MODE_FINISH_DOWNLOADING_TO_TURN_ON})"))

        downloadIndex.removeDownload(request.id)
        offlineToggle().getCompletable().blockingAwait()
        assertTrue(appPrefs.isOffline())
        assertTrue(cachePrefs.lastOfflineModeActivationInMs > 0)

        offlineToggle().getCompletable().blockingAwait()
        assertFalse(appPrefs.isOffline())
    }
}
