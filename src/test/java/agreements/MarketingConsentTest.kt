/*
 * Drives the settings screen under Robolectric to reach the agreements screen, then checks what
 * its rows do. openAgreements clicks the agreements row and settles before it looks the new
 * fragment up. It returns the activity controller with that fragment, so tests can read the
 * intents the activity starts. The consent test checks the switch and also the user that the API
 * returns afterwards. The legal-links test fills in the session user's links before the screen
 * opens, then reads each intent the rows start.
 */
package agreements

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.settings.SettingsFragment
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the settings screen a reader opens the agreements and turns the marketing consent on;
 * the API stand-in keeps it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MarketingConsentTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own AppStart,
     * and tearDown closes it.
     */
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    /** Opens the settings, then their agreements row. */
    private fun openAgreements(): Pair<ActivityController<ContainerActivity>, AgreementsFragment> {
        val activity = start.open { it.settingsRootIntent() }
        // last() takes the most recently added SettingsFragment and throws if none is attached,
        // which fails the test early.
        val settings = activity.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().last()
        settings.findPreference<Preference>(start.app.getString(R.string.pref_key_agreements))!!.performClick()
        // Settling lets the click's navigation run, so the AgreementsFragment is in the fragment
        // manager before the lookup below.
        start.settle()
        return activity to activity.get().supportFragmentManager.fragments.filterIsInstance<AgreementsFragment>().last()
    }

    @Test
    fun turnsTheMarketingConsentOn() {
        start.signIn("leser@example.com", "fuchs123")
        val (activity, agreements) = openAgreements()
        val consent = agreements.findPreference<SwitchPreference>(start.app.getString(R.string.pref_key_marketing_consent))!!
        // A disabled preference would ignore performClick, and the later assertions would then
        // fail for the wrong reason.
        assertTrue(consent.isEnabled)
        consent.performClick()
        start.settle()

        assertTrue(consent.isChecked)
        // A new AppGraph over the same application asks the server for the user, so this checks
        // the stored consent and not just the switch's own state.
        assertTrue(AppGraph(start.app).mainApiService.getUser().blockingGet().isMarketingConsent)
    }

    /** The terms of service and the privacy policy each open their own page. */
    @Test
    fun opensTheTermsAndThePrivacyPolicy() {
        start.signIn("leser@example.com", "fuchs123")
        // The API stand-in's user carries no legal links; without them both would open the 404 page.
        AppGraph(start.app).userSession.user!!.apply {
            termsOfServiceUrl = "https://www.apphost.example/terms"
            privacyPolicyUrl = "https://www.apphost.example/privacy"
        }
        val (activity, agreements) = openAgreements()

        agreements.findPreference<Preference>(start.app.getString(R.string.pref_key_terms_of_service))!!.performClick()
        start.settle()
        // nextStartedActivity removes the intent it returns from the recorded queue, so the second
        // check sees only the privacy row's intent.
        assertEquals("https://www.apphost.example/terms", shadowOf(activity.get()).nextStartedActivity.dataString)
        agreements.findPreference<Preference>(start.app.getString(R.string.pref_key_privacy_policy))!!.performClick()
        start.settle()
        assertEquals("https://www.apphost.example/privacy", shadowOf(activity.get()).nextStartedActivity.dataString)
    }
}
