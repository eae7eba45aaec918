package billing

import android.content.Context
import android.telephony.TelephonyManager
import app.api.ApiTestGraph
import app.cache.ExpirableJsonDbCache
import app.cache.JsonCache
import app.deeplink.navigation.DeeplinkHostProvider
import app.deeplink.navigation.DeeplinkParserImpl
import app.dialogs.HostView
import app.notification.base.SchedulersProvider
import app.prefs.RxAppPreferences
import app.repository.ActivationMethodsRepository
import app.state.ValueRelay
import app.usecase.ActivationMethodsProvider
import app.usecase.GooglePlaySubscriptionSync
import app.usecase.RefreshUserDataInteractor
import app.usecase.recorder
import app.view.BrowseView
import billing.subscription.GoogleServicesAvailabilityProvider
import billing.subscription.RxBillingWrapper
import com.android.billingclient.api.Purchase
import com.elnetec.AppFlavor
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.gen.rxbilling.client.PurchasesUpdate
import com.gen.rxbilling.client.RxBillingImpl
import com.google.gson.Gson
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.DeeplinkContextSerializer
import telephony.TelephonyCarrierCheck

/**
 * The store stand-in answers unpaid; a purchase that a test sets is registered with the API by the
 * subscription sync, once, and the API grants nothing for it.
 */
@RunWith(RobolectricTestRunner::class)
class GooglePlayPurchaseTest {
    private val api = ApiTestGraph()
    private val schedulers = object : SchedulersProvider {
        override fun mainScheduler() = Schedulers.trampoline()
        override fun ioScheduler() = Schedulers.trampoline()
    }
    private val playServices = object : GoogleServicesAvailabilityProvider {
        override fun isAvailable() = true
    }
    private val billing = RxBillingWrapper(AppFlavor.ELNETEC, recorder<BrowseView>(), playServices, RxBillingImpl(BillingConnector(api.app)))
    private val sp = api.app.getSharedPreferences("cache_preferences", Context.MODE_PRIVATE)
    private val cachePrefs = RxAppPreferences(sp, DeeplinkContextSerializer(api.app), RxSharedPreferences.create(sp))
    private val sync = GooglePlaySubscriptionSync(
        schedulers,
        ActivationMethodsProvider(
            ActivationMethodsRepository(api.mainApiService, JsonCache(ExpirableJsonDbCache(), Gson())),
            TelephonyCarrierCheck(api.app.getSystemService(TelephonyManager::class.java)),
            DeeplinkParserImpl(DeeplinkHostProvider(api.app)),
            AppFlavor.ELNETEC, recorder<BrowseView>(), billing
        ),
        recorder<RefreshUserDataInteractor>(), ValueRelay.ErrorStateRelay, cachePrefs, api.userSession,
        recorder<HostView>(), api.mainApiService, billing
    )

    @After
    fun tearDown() {
        RxBillingImpl.setPurchases(emptyList())
        api.close()
    }

    private fun signIn() {
        api.tokenStore.set(api.authApiService.signInWithEmail("reader@example.com", "harbour1", "gb").blockingGet(), true)
        api.userSession.user = api.mainApiService.getUser().blockingGet()
    }

    @Test
    fun aPurchaseFlowEndsUnpaidAndNothingIsRegistered() {
        signIn()
        val updates = billing.observePurchaseUpdates().test()
        val details = billing.getSkuDetails("subscription_monthly").blockingGet()
        billing.launchBillingFlow(org.robolectric.Robolectric.buildActivity(android.app.Activity::class.java).get(), details)
            .blockingAwait()

        assertTrue(updates.values().single() is PurchasesUpdate.Canceled)
        assertTrue(billing.getPurchases().blockingGet().isEmpty())
        sync.getCompletable().blockingAwait()
        assertTrue(api.server.googlePurchases("reader@example.com").isEmpty())
    }

    @Test
    fun aPurchaseSetByTheTestIsRegisteredWithTheApi() {
        signIn()
        RxBillingImpl.setPurchases(listOf(Purchase(
            """{"orderId":"GPA.1234","productId":"subscription_monthly","purchaseToken":"token-1","purchaseState":0}""", ""
        )))

        sync.getCompletable().blockingAwait()
        assertEquals(mapOf("GPA.1234" to "token-1"), api.server.googlePurchases("reader@example.com"))
        assertTrue(cachePrefs.syncedPurchasesOrderIdsSet.contains("GPA.1234"))
    }
}
