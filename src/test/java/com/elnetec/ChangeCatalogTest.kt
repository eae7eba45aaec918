/*
 * Follows one e-mail account known in two catalogues from sign-in, through the settings' catalogue
 * list and confirmation dialog, to a login screen with the other catalogue preselected, and then
 * signs in there. The activities are driven by hand. Each started intent is taken from Robolectric
 * and built into the next activity, and the previous activity is paused and stopped first. Two
 * helpers drive the main looper: idle runs its queued work, and shown polls a fragment manager
 * until a fragment of the wanted type appears.
 */
package com.elnetec

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.preference.Preference
import androidx.recyclerview.widget.RecyclerView
import app.catalog.select.CatalogSelectionFragment
import app.dialog2.ChangeCatalogDialog
import app.navigation.Navigator
import app.settings.SettingsFragment
import app.usecase.AccountResult
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import android.view.View
import android.widget.EditText
import com.jaredrummler.materialspinner.MaterialSpinner
import login.LoginFragment
import login.screen
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * From the start: a reader whose e-mail is known in two catalogues signs in to one; the settings'
 * catalogue row lists both with the current one ticked, picking the other asks for confirmation,
 * and confirming opens the login for the picked catalogue, which signs the reader in to it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChangeCatalogTest {
    private val start = AppStart()
    private val app = start.app
    private val graph = app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun tearDown() = start.close()

    @Test
    fun pickingTheOtherCatalogueLeadsToItsLogin() {
        val login = graph.loginInteractorProvider.get()
        // A sign-in without a catalogue ends in ErrorMultipleAccounts; its catalogue list is
        // passed back with the first catalogue's id to complete the sign-in.
        val catalogs = (login.singleOne(AuthCredentials.EmailCredentials("reader@example.com", "harbour1", null, null))
            .blockingGet() as AccountResult.ErrorMultipleAccounts).availableCatalogs
        login.singleOne(AuthCredentials.EmailCredentials("reader@example.com", "harbour1", catalogs.catalogs[0].catalogId, catalogs)).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        val main = Robolectric.buildActivity(MainActivity::class.java,
            Navigator.create(app).mainIntent("https://${app.getString(R.string.deeplink_host)}/settings")).setup()
        start.settle()
        // Started intents are pulled until the ContainerActivity one; generateSequence stops at
        // the first null, so first() throws if that intent never comes.
        val opened = generateSequence { shadowOf(main.get()).nextStartedActivity }
            .first { it.component?.className == ContainerActivity::class.java.name }
        main.pause().stop()
        val settingsScreen = Robolectric.buildActivity(ContainerActivity::class.java, opened).setup()
        val container = settingsScreen.get()
        val settings = shown<SettingsFragment>(container)
        start.settle()
        settings.findPreference<Preference>(app.getString(R.string.pref_key_multiple_accounts))!!.performClick()

        val list = shown<CatalogSelectionFragment>(container).requireView().findViewById<RecyclerView>(R.id.recyclerView)
        start.settle()
        // The list is attached to no window, so it is measured and laid out at 1080 by 1920 by
        // hand; without a layout, no view holders would exist for the rows read next.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val rows = (0 until list.adapter!!.itemCount).map { list.findViewHolderForAdapterPosition(it)!!.itemView }
        // Each row pairs a catalogue label with whether its tick is visible; the signed-in
        // catalogue is the first row and the only ticked one.
        assertEquals(listOf("United Kingdom" to true, "Deutschland" to false), rows.map {
            it.findViewById<android.widget.TextView>(R.id.title).text.toString() to (it.findViewById<android.view.View>(R.id.isChecked).visibility == android.view.View.VISIBLE)
        })
        // Picking the unticked row and idling the looper lets the confirmation dialog be added;
        // single() requires exactly one.
        rows[1].performClick()
        idle()
        val dialog = container.supportFragmentManager.fragments.filterIsInstance<ChangeCatalogDialog>().single()
        assertEquals(ChangeCatalogDialog.TAG, dialog.tag)
        (dialog.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        idle()

        // The confirmation starts a login container whose args carry the e-mail and the picked
        // catalogue as the preselected one.
        val next = shadowOf(container).nextStartedActivity
        @Suppress("DEPRECATION")
        val args = next.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals(ScreenId.LOGIN, args.fragmentType)
        val loginArgs = args.fragmentArgs as LoginFragment.Args
        assertEquals("reader@example.com" to "Deutschland", loginArgs.login to loginArgs.preSelectedCatalog!!.label)

        // The login for the picked catalogue signs the reader in to it.
        settingsScreen.pause().stop()
        val loginScreen = Robolectric.buildActivity(ContainerActivity::class.java, next).setup()
        start.settle()
        val screen = loginScreen.screen<LoginFragment>()
        // The spinner already shows the picked catalogue, so only the password has to be entered.
        assertEquals("Deutschland", screen.findViewById<MaterialSpinner>(R.id.catalogSpinner).text.toString())
        screen.findViewById<EditText>(R.id.passwordInput).setText("harbour1")
        screen.findViewById<View>(R.id.loginButton).performClick()
        start.settle()
        // After the login, the session user belongs to de, the picked catalogue.
        assertEquals("de", graph.auth2UserSessionProvider.get().user!!.catalogId)
    }

    /**
     * Runs every task queued on the paused main looper, so that posted fragment transactions and
     * click handlers take effect.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls up to 250 times, 20 ms apart (about 5 s), idling the looper each round, and returns
     * the most recently added fragment of type F. The function is inline with a reified F so that
     * filterIsInstance knows the type at run time. If no such fragment appears, it fails with the
     * manager's fragment list in the message.
     */
    private inline fun <reified F : Fragment> shown(activity: FragmentActivity): F {
        repeat(250) {
            idle()
            activity.supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("${F::class.java.simpleName} not shown: ${activity.supportFragmentManager.fragments}")
    }
}
