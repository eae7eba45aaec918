package login

import android.app.Application
import android.content.ComponentName
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import app.di.ApiUrlModule
import app.model.NavigationOrigin
import app.navigation.Navigator
import com.elnetec.R
import com.elnetec.domain.feature.playback.PlaybackService
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import com.elnetec.ReleaseApp
import org.robolectric.shadows.ShadowEnvironment
import stubs.api.ApiServer
import java.io.File

/**
 * B1: the login screen as the app opens it (Navigator's login intent into ContainerActivity, on the
 * app's own DI graph) signs in against the API stand-in. An e-mail known in two catalogues gets the
 * catalogue chooser; signing in again with a catalogue chosen opens the main screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoginTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startApi() {
            server = ApiServer.start(0)
            System.setProperty(ApiUrlModule.API_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopApi() {
            System.clearProperty(ApiUrlModule.API_URL_PROPERTY)
            server.stop()
        }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun loginScreen(activity: ContainerActivity): View =
        activity.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().last().requireView()

    @Test
    fun emailInTwoCataloguesChoosesOneThenOpensMain() {
        // A device's shared storage is mounted (the app reads its state at the start).
        ShadowEnvironment.setExternalStorageState(File("/"), Environment.MEDIA_MOUNTED)
        val app = ApplicationProvider.getApplicationContext<Application>()
        // No media browser service runs here: the player's browser connection fails as on a device without it.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PlaybackService::class.java))
        val intent = Navigator.create(app).loginIntent(LoginFragment.Args(NavigationOrigin.SETTINGS), false)
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        idle()

        var screen = loginScreen(activity)
        screen.findViewById<EditText>(R.id.loginInput).setText("reader@example.com")
        screen.findViewById<EditText>(R.id.passwordInput).setText("harbour1")
        screen.findViewById<View>(R.id.loginButton).performClick()
        idle()

        // The 422 answer lists the catalogues: a new login screen shows them in its spinner.
        screen = loginScreen(activity)
        val spinner = screen.findViewById<com.jaredrummler.materialspinner.MaterialSpinner>(R.id.catalogSpinner)
        assertEquals(2, spinner.getItems<String>().size)
        spinner.selectedIndex = spinner.getItems<String>().indexOf("United Kingdom")
        screen.findViewById<EditText>(R.id.passwordInput).setText("harbour1")
        screen.findViewById<View>(R.id.loginButton).performClick()
        idle()

        val started = shadowOf(activity).nextStartedActivity
        assertNotNull(started)
        assertEquals(MainActivity::class.java.name, started.component!!.className)
    }
}
