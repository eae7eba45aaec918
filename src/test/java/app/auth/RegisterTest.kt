package app.auth

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.dialog2.LoadingDialog
import app.dialog2.OkDialog
import app.model.NavigationOrigin
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.main.MainActivity
import login.open
import login.screen
import login.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A guest opens the register screen as the app does (Navigator's register intent into
 * ContainerActivity), which registers a new account on the API stand-in once the terms are
 * accepted, signs it in and opens the main screen; the account then signs in with its password.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RegisterTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun registersSignsInAndOpensMain() {
        start.signIn()
        val activity = start.open { it.registerIntent(RegisterFragment.Args(NavigationOrigin.SETTINGS)) }
        val screen = activity.screen<RegisterFragment>()
        screen.findViewById<EditText>(R.id.loginInput).setText("new.reader@example.com")
        screen.findViewById<EditText>(R.id.passwordInput).setText("lighthouse7")
        start.settle()
        // The terms must be accepted first.
        val register = screen.findViewById<View>(R.id.registerButton)
        assertFalse(register.isEnabled)
        screen.findViewById<CheckBox>(R.id.tosAndPpAgreementCheckBox).isChecked = true
        start.settle()
        register.performClick()
        start.settle()

        assertEquals(MainActivity::class.java.name, shadowOf(activity.get()).nextStartedActivity.component!!.className)
        // The stand-in knows the new account by its e-mail and password.
        AppGraph(start.app).authApiService.signInWithEmail("new.reader@example.com", "lighthouse7", null).blockingGet()
    }

    /** An e-mail that the other catalogue already has: the sign-in after registration is refused; the loading dialog goes and an error shows. */
    @Test
    fun aRefusedSignInAfterRegistrationClosesTheLoadingDialog() {
        start.signIn()
        val activity = start.open { it.registerIntent(RegisterFragment.Args(NavigationOrigin.SETTINGS)) }
        val screen = activity.screen<RegisterFragment>()
        screen.findViewById<EditText>(R.id.loginInput).setText("leser@example.com")
        screen.findViewById<EditText>(R.id.passwordInput).setText("lighthouse7")
        screen.findViewById<CheckBox>(R.id.tosAndPpAgreementCheckBox).isChecked = true
        start.settle()
        screen.findViewById<View>(R.id.registerButton).performClick()
        start.settle()

        assertNull(activity.get().supportFragmentManager.findFragmentByTag(LoadingDialog.TAG))
        assertNotNull(activity.get().supportFragmentManager.findFragmentByTag(OkDialog.TAG))
    }
}
