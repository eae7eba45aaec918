package agreements

import androidx.preference.Preference
import androidx.preference.SwitchPreference
import app.settings.SettingsFragment
import com.elnetec.AppGraph
import com.elnetec.AppStart
import com.elnetec.R
import com.elnetec.ReleaseApp
import login.open
import login.signIn
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun turnsTheMarketingConsentOn() {
        start.signIn("leser@example.com", "fuchs123")
        val activity = start.open { it.settingsRootIntent() }
        val settings = activity.get().supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().last()
        settings.findPreference<Preference>(start.app.getString(R.string.pref_key_agreements))!!.performClick()
        start.settle()

        val agreements = activity.get().supportFragmentManager.fragments.filterIsInstance<AgreementsFragment>().last()
        val consent = agreements.findPreference<SwitchPreference>(start.app.getString(R.string.pref_key_marketing_consent))!!
        assertTrue(consent.isEnabled)
        consent.performClick()
        start.settle()

        assertTrue(consent.isChecked)
        assertTrue(AppGraph(start.app).mainApiService.getUser().blockingGet().isMarketingConsent)
    }
}
