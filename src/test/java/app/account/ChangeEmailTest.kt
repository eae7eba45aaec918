package app.account

import android.widget.EditText
import androidx.preference.Preference
import app.dialog2.AddEmailDialog
import app.dialog2.OkDialog
import app.settings.SettingsFragment
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.container.ContainerActivity
import login.open
import login.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * In the settings screen, the account's e-mail row opens the e-mail dialog; the new address
 * it confirms is the one the API stand-in signs the reader in with. An address another account of
 * the catalogue has is refused with the app's own message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangeEmailTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    /** Types [email] into the e-mail dialog opened from the settings and confirms it. */
    private fun changeEmailTo(email: String): ActivityController<ContainerActivity> {
        start.signIn("leser@example.com", "fuchs123")
        val activity = start.open { it.settingsRootIntent() }
        val settings = activity.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().last()
        settings.findPreference<Preference>(start.app.getString(R.string.pref_key_add_or_change_email))!!.performClick()
        start.settle()

        val dialog = activity.get().supportFragmentManager.findFragmentByTag(AddEmailDialog.TAG) as AddEmailDialog
        val material = dialog.dialog as MaterialDialog
        material.findViewById<EditText>(R.id.emailInput).setText(email)
        start.settle()
        material.getActionButton(WhichButton.POSITIVE).performClick()
        start.settle()
        return activity
    }

    @Test
    fun changesTheEmail() {
        changeEmailTo("lena@example.com")

        AppGraph(start.app).authApiService.signInWithEmail("lena@example.com", "fuchs123", null).blockingGet()
    }

    @Test
    fun anAddressInUseIsRefused() {
        val fragments = changeEmailTo("reader@example.com").get().supportFragmentManager

        @Suppress("DEPRECATION")
        val shown = fragments.findFragmentByTag(OkDialog.TAG)!!.requireArguments().getParcelable<OkDialog.Args>("FRAGMENT_ARGS")!!
        assertEquals(start.app.getString(R.string.content_state_add_or_change_email_error_invalid_email), shown.content)
        // The e-mail dialog stays open, so the reader can correct the address.
        assertTrue((fragments.findFragmentByTag(AddEmailDialog.TAG) as? AddEmailDialog)?.dialog?.isShowing == true)
        AppGraph(start.app).authApiService.signInWithEmail("leser@example.com", "fuchs123", null).blockingGet()
    }
}
