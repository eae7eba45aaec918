package billing

import android.content.Context
import android.view.View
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
 * purchase that the test sets is registered with the API stand-in once a reader signs in (H2);
 * for a guest the app shows the "subscription detected" dialog instead, which leads to the login (H4).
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
