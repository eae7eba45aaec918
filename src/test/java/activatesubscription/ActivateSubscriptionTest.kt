package activatesubscription

import android.view.ViewGroup
import android.widget.TextView
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.container.ContainerActivity
import login.LoginFragment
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
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The activate-subscription screen as the app opens it (Navigator's intent) lists the ways to
 * activate that the API stand-in offers in the reader's catalogue, with their prices: here (no Play
 * services on the device) the card method without the Google Play one; a click on it opens its
 * payment page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ActivateSubscriptionTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun listsTheCataloguesMethodsAndOpensThePaymentPage() {
        start.signIn("leser@example.com", "fuchs123")
        val activity = start.open { it.activateSubscriptionIntent() }
        val methods = activity.screen<ActivateSubscriptionFragment>().findViewById<ViewGroup>(R.id.methodsRoot)

        assertEquals(1, methods.childCount)
        val row = methods.getChildAt(0)
        assertEquals(start.app.getString(R.string.activate_subscription_payment_method_credit_card), row.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("8,99 € / Monat", row.findViewById<TextView>(R.id.price).text.toString())
        row.performClick()
        start.settle()

        // A signed-in reader goes on to the card method's payment page.
        assertEquals("https://shop.example/subscribe/card-monthly", shadowOf(activity.get()).nextStartedActivity.dataString)
    }

    /** A card subscription needs an account: a guest goes to the login, which then comes back to the method. */
    @Test
    fun aGuestIsSentToTheLoginFirst() {
        start.signIn()
        val activity = start.open { it.activateSubscriptionIntent() }
        activity.screen<ActivateSubscriptionFragment>().findViewById<ViewGroup>(R.id.methodsRoot).getChildAt(0).performClick()
        start.settle()

        @Suppress("DEPRECATION")
        val login = shadowOf(activity.get()).nextStartedActivity.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals("https://${start.app.getString(R.string.deeplink_host)}/activate-subscription-method/card-monthly",
            (login.fragmentArgs as LoginFragment.Args).deeplinkToHandle)
    }
}
