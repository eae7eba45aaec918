package login

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import app.model.NavigationOrigin
import app.navigation.Navigator
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.presentation.screen.container.ContainerActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** Starts ContainerActivity with an intent of the app's Navigator, as the app opens a screen. */
fun AppStart.open(intent: (Navigator.IntentFactory) -> Intent): ActivityController<ContainerActivity> =
    Robolectric.buildActivity(ContainerActivity::class.java, intent(Navigator.create(app))).setup().also { settle() }

/** The view of the last screen of type F that the activity shows. */
inline fun <reified F : Fragment> ActivityController<ContainerActivity>.screen(): View =
    get().supportFragmentManager.fragments.filterIsInstance<F>().last().requireView()

/**
 * Signs in on the login screen (with e-mail and password, or as a guest without them); the screen's
 * activity then goes to the background, as when the next screen opens on a device.
 */
fun AppStart.signIn(email: String? = null, password: String? = null) {
    val login = open { it.loginIntent(LoginFragment.Args(NavigationOrigin.SETTINGS), false) }
    val screen = login.screen<LoginFragment>()
    if (email == null) {
        screen.findViewById<View>(R.id.continueAsGuestButton).performClick()
    } else {
        screen.findViewById<EditText>(R.id.loginInput).setText(email)
        screen.findViewById<EditText>(R.id.passwordInput).setText(password)
        screen.findViewById<View>(R.id.loginButton).performClick()
    }
    settle()
    login.pause().stop()
}
