package billing

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import activatesubscription.ActivateSubscriptionFragment
import app.dialog2.OkDialog
import app.welralin.WelraLinDialog
import com.android.billingclient.api.Purchase
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.await
import com.elnetec.openLink
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import com.gen.rxbilling.client.RxBillingImpl
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import login.open
import login.screen
import login.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start on a device with Play services, where the store stand-in answers unpaid: a store
 * purchase that the test sets is registered with the API stand-in once a reader signs in;
 * for a guest the app shows the "subscription detected" dialog instead, which leads to the login;
 * the store's own purchase flow, started from the activate-subscription screen, ends unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class, shadows = [GooglePlayPurchaseTest.PlayServices::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class GooglePlayPurchaseTest {
    /** The device's Play services are there (Robolectric's device has none). */
    @Implements(GoogleApiAvailability::class)
    class PlayServices {
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
    }

    private val start = AppStart()

    @After
    fun tearDown() {
        RxBillingImpl.setPurchases(emptyList())
        start.close()
    }

    private fun buySubscription() = RxBillingImpl.setPurchases(listOf(Purchase(
        """{"orderId":"GPA.1234","productId":"subscription_monthly","purchaseToken":"token-1","purchaseState":0}""", ""
    )))

    @Test
    fun aPurchaseIsRegisteredWhenAReaderSignsIn() {
        buySubscription()
        start.signIn("leser@example.com", "fuchs123")
        ScreenFlow.waitUntil { start.server.googlePurchases("leser@example.com").isNotEmpty() }

        assertEquals(mapOf("GPA.1234" to "token-1"), start.server.googlePurchases("leser@example.com"))
    }

    /** With Play services: the screen offers the store's subscription; its purchase flow ends unpaid. */
    @Test
    fun theStoresPurchaseFlowEndsUnpaid() {
        start.signIn("leser@example.com", "fuchs123")
        val activity = start.open { it.activateSubscriptionIntent() }
        val methods = activity.screen<ActivateSubscriptionFragment>().findViewById<ViewGroup>(R.id.methodsRoot)
        assertEquals(1, methods.childCount)
        assertEquals(start.app.getString(R.string.activate_subscription_payment_method_google_play),
            methods.getChildAt(0).findViewById<TextView>(R.id.name).text.toString())
        methods.getChildAt(0).performClick()
        ScreenFlow.waitUntil { activity.get().supportFragmentManager.findFragmentByTag(OkDialog.TAG) != null }

        @Suppress("DEPRECATION")
        val shown = activity.get().supportFragmentManager.findFragmentByTag(OkDialog.TAG)!!.requireArguments().getParcelable<OkDialog.Args>("FRAGMENT_ARGS")!!
        assertEquals(start.app.getString(R.string.content_state_google_play_sub_purchase_cancelled), shown.content)
        assertEquals(emptyMap<String, String>(), start.server.googlePurchases("leser@example.com"))
    }

    @Test
    fun aGuestWithAPurchaseIsAskedToSignIn() {
        buySubscription()
        val main = start.openLink("home")
        val detected = main.await<WelraLinDialog>()
        shadowOf(start.app).clearNextStartedActivities()
        detected.requireView().findViewById<View>(R.id.button).performClick()

        @Suppress("DEPRECATION")
        val login = ScreenFlow.nextStarted().getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals(ScreenId.LOGIN, login.fragmentType)
    }
}
