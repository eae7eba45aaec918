/*
 * Drives the change-password screen end to end inside a Robolectric app. It signs in, opens the
 * screen through the intent builder, types the current and new password and clicks, then proves
 * the change by signing in with the new password.
 */
package app.changepassword

import android.view.View
import android.widget.EditText
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import login.open
import login.screen
import login.signIn
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A signed-in user opens the change-password screen as the settings row does (Navigator's
 * change-password intent); the API stand-in then takes the new password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangePasswordTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun changesThePassword() {
        start.signIn("leser@example.com", "fuchs123")
        val activity = start.open { it.changePassIntent() }
        val screen = activity.screen<ChangePasswordFragment>()
        screen.findViewById<EditText>(R.id.passwordInput).setText("fuchs123")
        screen.findViewById<EditText>(R.id.newPasswordInput).setText("dachs4567")
        start.settle()
        screen.findViewById<View>(R.id.changePasswordButton).performClick()
        start.settle()

        // blockingGet rethrows the sign-in error, so the test fails here if the new password was
        // not accepted; no assertion is needed.
        AppGraph(start.app).authApiService.signInWithEmail("leser@example.com", "dachs4567", null).blockingGet()
    }
}
