package login

import android.view.View
import android.widget.EditText
import app.model.NavigationOrigin
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.main.MainActivity
import com.jaredrummler.materialspinner.MaterialSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The login screen as the app opens it (Navigator's login intent into ContainerActivity, on the
 * app's own DI graph) signs in against the API stand-in. An e-mail known in two catalogues gets the
 * catalogue chooser; signing in again with a catalogue chosen opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun emailInTwoCataloguesChoosesOneThenOpensMain() {
        val activity = start.open { it.loginIntent(LoginFragment.Args(NavigationOrigin.SETTINGS), false) }
        var screen = activity.screen<LoginFragment>()
        screen.findViewById<EditText>(R.id.loginInput).setText("reader@example.com")
        screen.findViewById<EditText>(R.id.passwordInput).setText("harbour1")
        screen.findViewById<View>(R.id.loginButton).performClick()
        start.settle()

        // The 422 answer lists the catalogues: a new login screen shows them in its spinner.
        screen = activity.screen<LoginFragment>()
        val spinner = screen.findViewById<MaterialSpinner>(R.id.catalogSpinner)
        assertEquals(listOf("United Kingdom", "Deutschland"), spinner.getItems<String>())
        spinner.selectedIndex = 0
        screen.findViewById<EditText>(R.id.passwordInput).setText("harbour1")
        screen.findViewById<View>(R.id.loginButton).performClick()
        start.settle()

        assertEquals(MainActivity::class.java.name, shadowOf(activity.get()).nextStartedActivity.component!!.className)
    }
}
