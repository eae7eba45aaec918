package app.forgotpass

import android.view.View
import app.dialog2.MailSentDialog
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import login.open
import login.screen
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The forgot-password screen as the app opens it (Navigator's forgot-password intent, with the
 * login typed so far) asks the API stand-in for a reset and shows the "mail sent" dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ForgotPasswordScreenTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun requestsTheResetAndShowsMailSent() {
        val activity = start.open { it.forgotPassIntent("reader@example.com") }
        activity.screen<ForgotPasswordFragment>().findViewById<View>(R.id.restorePasswordButton).performClick()
        start.settle()

        assertNotNull(activity.get().supportFragmentManager.findFragmentByTag(MailSentDialog.TAG))
    }
}
