package com.elnetec

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.preference.SwitchPreference
import androidx.recyclerview.widget.RecyclerView
import app.devices.KidsOrFamilyFragment
import app.kids.KidsOrFamilyNameFragment
import app.lorsalin.added.LorsaLinAddedFragment
import app.navigation.Navigator
import app.settings.SettingsFragment
import app.settings.advanced.AdvancedSettingsFragment
import app.usecase.AuthCredentials
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.android.controller.ActivityController

/**
 * From the start, signed in, against the API stand-in. K2, K3: the main screen opens the family
 * deep link, the device list's add row leads to the name step, and the named device's activation
 * link shows on the "device added" step. S1, S4, S2, S11: the settings deep link opens settings in
 * the container screen; offline mode turns on; advanced settings show the battery optimisation row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class KidsAndSettingsStartTest {
    private val start = AppStart()
    private val app = start.app
    private val graph = app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun tearDown() = start.close()

    /** Signed in, past the onboarding, the main screen opened with [deeplink]. */
    private fun startWith(deeplink: String): ActivityController<MainActivity> {
        graph.loginInteractorProvider.get()
            .singleOne(AuthCredentials.EmailCredentials("leser@example.com", "fuchs123", null, null)).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        return Robolectric.buildActivity(MainActivity::class.java, Navigator.create(app).mainIntent(deeplink)).setup()
    }

    @Test
    fun theFamilyLinkLeadsToANamedDeviceAndItsLink() {
        val activity = startWith("https://shortcut.example/family").get()
        val list = shown<KidsOrFamilyFragment>(activity).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        repeat(250) { if (list.adapter!!.itemCount == 0) { idle(); Thread.sleep(20) } }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.button).performClick()

        val name = shown<KidsOrFamilyNameFragment>(activity).requireView()
        name.findViewById<TextView>(R.id.nameInput).text = "Anna"
        name.findViewById<View>(R.id.continueButton).performClick()

        val added = shown<LorsaLinAddedFragment>(activity).requireView()
        val link = added.findViewById<TextView>(R.id.activationUrlLabel).text.toString()
        assertTrue(link, link.startsWith("https://shortcut.example/login-kids-code/"))
        assertEquals(listOf("Anna"), graph.getAssociatedDevicesUseCaseProvider.get().getResult().blockingGet().family.map { it.name })
    }

    @Test
    fun theSettingsLinkOpensSettingsWhereOfflineModeTurnsOnAndAdvancedSettingsOpen() {
        val main = startWith("https://shortcut.example/settings")
        start.settle()
        val opened = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .first { it.component?.className == ContainerActivity::class.java.name }
        main.pause().stop()
        val container = Robolectric.buildActivity(ContainerActivity::class.java, opened).setup().get()
        val settings = shown<SettingsFragment>(container)
        start.settle()
        assertEquals("leser@example.com", settings.findPreference<Preference>(app.getString(R.string.pref_key_logout))!!.summary)

        val offlineMode = settings.findPreference<SwitchPreference>(app.getString(R.string.pref_key_offline_mode))!!
        assertFalse(offlineMode.isChecked)
        offlineMode.performClick()
        start.settle()
        assertTrue("offline mode on once the (no) downloads' licences are refreshed", offlineMode.isChecked)
        assertTrue(graph.playerStateProvider.get().isOffline())

        settings.findPreference<Preference>(app.getString(R.string.pref_key_advanced_settings))!!.performClick()
        val advanced = shown<AdvancedSettingsFragment>(container)
        val powerSaving = advanced.findPreference<Preference>(app.getString(R.string.pref_key_power_saving_settings))!!
        assertEquals(app.getString(R.string.pref_other_power_saving_settings_not_whitelisted), powerSaving.summary)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment of type [F] that the activity shows, once the app's background work has put it there. */
    private inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        repeat(250) {
            idle()
            activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${F::class.java.simpleName} not shown: ${activity.supportFragmentManager.fragments}")
    }
}
