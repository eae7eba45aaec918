package com.elnetec

import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.cache.TokenStoreImpl
import app.dialog2.LogoutDialog
import app.dialog2.TosAgreementDialog
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast

/**
 * The account dialogs from the start (ReleaseApp's graph against the API stand-in), for a reader
 * signed in anonymously as the catalogue screen signs in: in the main screen, the terms dialog
 * and the sign-out confirmation.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AccountDialogsTest {

    private val start = AppStart()
    /**
     * A getter, so each use reads the component of the current app.
     */
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    private fun launchMain(): MainActivity {
        // blockingGet waits until the sign-in finishes, so the session and token exist before the
        // activity starts.
        graph.loginInteractorProvider.get().singleOne(AuthCredentials.AnonymousCredentials("gb")).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        // setup() only runs the lifecycle; settle() lets the results that background threads post,
        // such as a dialog being shown, reach the screen.
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { start.settle() }
    }

    /**
     * Yields null when no fragment has the tag or it is of another type; the tests' !! then fails
     * at once if a dialog that should be shown is not.
     */
    private inline fun <reified D : DialogFragment> MainActivity.dialog(tag: String): D? =
        supportFragmentManager.findFragmentByTag(tag) as? D

    @Test
    fun anonymousReaderAgreesToTheTermsOnce() {
        val main = launchMain()
        main.dialog<TosAgreementDialog>(TosAgreementDialog.TAG)!!.binding.agreeButton.performClick()
        // Runs the dismissal posted by the click before the check that the dialog is gone.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(main.dialog<TosAgreementDialog>(TosAgreementDialog.TAG))

        // A second activity in the same app: if it shows no terms dialog, the agreement was kept,
        // not just dismissed.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        start.settle()
        assertNull(again.dialog<TosAgreementDialog>(TosAgreementDialog.TAG))
    }

    @Test
    fun confirmingTheSignOutClearsTheSessionAndRestartsTheApp() {
        val main = launchMain()
        // A new TokenStoreImpl reads the stored token, so a non-null value shows the anonymous
        // sign-in saved one.
        assertNotNull(TokenStoreImpl().get())
        // Drops the activities started so far, so that the check below sees only the one started
        // by the sign-out.
        shadowOf(start.app).clearNextStartedActivities()

        // What the settings' sign-out row calls (SettingsPresenter.onSignOutClicked).
        main.navigationCommands.showShare()
        shadowOf(Looper.getMainLooper()).idle()
        (main.dialog<LogoutDialog>(LogoutDialog.TAG)!!.dialog as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        start.settle()

        assertEquals(MainActivity::class.java.name, shadowOf(start.app).nextStartedActivity.component!!.className)
        assertEquals(start.app.getString(R.string.toast_logout_success_message), ShadowToast.getTextOfLatestToast())
        assertNull(TokenStoreImpl().get())
    }
}
