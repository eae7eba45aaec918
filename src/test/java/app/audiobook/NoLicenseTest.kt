package app.audiobook

import android.view.View
import app.audiobook.purchase.NoLicenseDialog
import app.usecase.AuthCredentials
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.await
import com.elnetec.openLink
import com.elnetec.presentation.screen.ScreenFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A reader without a licence taps "gain access" on a product card; the no-licence dialog shows
 * the licence channels the API stand-in offers (a one-off buy the app can't sell, so instructions
 * by e-mail, and the subscription), and sending the instructions reports the purchase intent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoLicenseTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun sendsTheOneOffInstructions() {
        val main = start.openLink("audiobook/ab5", AuthCredentials.EmailCredentials("leser@example.com", "fuchs123", null, null))
        val card = main.await<app.hilt.view.ProductCardFragment>().requireView()
        ScreenFlow.waitUntil { card.findViewById<View>(R.id.gainAccessActionView).isShown }
        card.findViewById<View>(R.id.gainAccessActionView).performClick()

        val dialog = main.await<NoLicenseDialog>().requireView()
        ScreenFlow.waitUntil { dialog.findViewById<View>(R.id.oneOffSendInstructionsRoot).isShown }
        assertTrue(dialog.findViewById<View>(R.id.activateSubscriptionRoot).isShown)
        dialog.findViewById<View>(R.id.oneOffSendButton).performClick()
        ScreenFlow.waitUntil { start.server.purchaseIntents("leser@example.com").isNotEmpty() }

        assertEquals(mapOf("ab5" to "leser@example.com"), start.server.purchaseIntents("leser@example.com"))
    }
}
