package app.usecase

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.cache.DownloadedMediaDbCache
import app.media3.DashId
import app.model.AvailabilityType
import app.prefs.RxAppPreferences
import com.elnetec.data.memory.entity.AudiobookLicenseChannels
import com.elnetec.data.memory.entity.DownloadedMedia
import com.elnetec.data.memory.entity.SubscriptionBanner
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.raizlabs.android.dbflow.config.DatabaseConfig
import com.raizlabs.android.dbflow.config.FlowConfig
import com.raizlabs.android.dbflow.config.FlowManager
import dbschema.Migrations
import io.reactivex.Completable
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.DeeplinkContextSerializer

/** Licence refresh of downloads (every 12 h). */
@RunWith(RobolectricTestRunner::class)
class DownloadedLicencesTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    // The licence server's answer per audiobook, and what the refresh asked for or deleted.
    private val licenceTypes = mutableMapOf<String, AvailabilityType>()
    private val drmRefreshed = mutableListOf<String>()
    private val deleted = mutableListOf<String>()

    private val cachePrefs by lazy {
        val sp = app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
        RxAppPreferences(sp, DeeplinkContextSerializer(app), RxSharedPreferences.create(sp))
    }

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
}
