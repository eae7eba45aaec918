/*
 * Launches MainActivity signed in with the onboarding passed, then calls a method of its
 * navigationCommands to open a dialog. Each test finds the dialog fragment by its TAG, presses a
 * MaterialDialog button and checks the effect. The effects checked are a process restart through
 * ProcessPhoenix, a store link, a removed kids device and the played audiobook id.
 */
package com.elnetec

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.DialogFragment
import app.dialog2.RemoveDeviceDialog
import app.dialog2.RestartAppDialog
import app.dialog2.RetryValidationDialog
import app.dialog2.UpdateAvailableDialog
import app.usecase.AddKidsDeviceRequest
import app.usecase.AuthCredentials
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.actions.hasActionButton
import app.devices.DeviceType
import com.elnetec.presentation.screen.main.MainActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Dialogs (job Z) from the start: in the main screen of ReleaseApp against the API stand-in, each
 * opened by the HostView call its caller makes (DialogNavigator → Show* launcher), then its
 * button pressed and its action checked.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DialogsStartTest {
    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    /**
     * The default is an anonymous account in catalogue "gb"; the device-removal test passes an
     * email account instead.
     */
    private fun launchMain(credentials: AuthCredentials = AuthCredentials.AnonymousCredentials("gb")): MainActivity {
        graph.loginInteractorProvider.get().singleOne(credentials).blockingGet()
        graph.playerStateProvider.get().setOnboardingPassed(true)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { start.settle() }
    }

    /**
     * Idling the main looper first lets pending fragment transactions commit; the result is null
     * when no fragment has the tag, when it is not a DialogFragment, or when its dialog is not a
     * MaterialDialog.
     */
    private fun MainActivity.shown(tag: String): MaterialDialog? {
        shadowOf(Looper.getMainLooper()).idle()
        return (supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.dialog as? MaterialDialog
    }

    /**
     * Idling after the click runs the dismissal and any work the button posted before the test
     * asserts.
     */
    private fun MaterialDialog.press(button: WhichButton) {
        getActionButton(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun confirmingTheRestartRestartsTheApp() {
        val main = launchMain()
        // Clears earlier starts so the next started activity read below is the restart's.
        shadowOf(start.app).clearNextStartedActivities()
        main.navigationCommands.refreshView()
        val dialog = main.shown(RestartAppDialog.TAG)!!
        // The restart dialog cannot be cancelled, so the button is the only way out.
        assertFalse((main.supportFragmentManager.findFragmentByTag(RestartAppDialog.TAG) as DialogFragment).isCancelable)

        dialog.press(WhichButton.POSITIVE)
        assertTrue(main.isFinishing)
        assertEquals(ProcessPhoenix::class.java.name, shadowOf(start.app).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUpdateOpensTheStoreAndOnlyARecommendedOneCanBeDeclined() {
        val main = launchMain()
        // With false the dialog offers a negative button, which dismisses it; with true it has
        // none.
        main.navigationCommands.showUpdateDialog(false)
        val recommended = main.shown(UpdateAvailableDialog.TAG)!!
        recommended.press(WhichButton.NEGATIVE)
        assertNull(main.shown(UpdateAvailableDialog.TAG))

        main.navigationCommands.showUpdateDialog(true)
        val critical = main.shown(UpdateAvailableDialog.TAG)!!
        assertFalse(critical.hasActionButton(WhichButton.NEGATIVE))
        critical.press(WhichButton.POSITIVE)
        // Read from the activity's shadow because the store link is started from the activity.
        val store = shadowOf(main).nextStartedActivity
        // Comparing pairs checks the action and the URI in one assertion.
        assertEquals(Intent.ACTION_VIEW to "https://play.google.com/store/apps/details?id=com.elnetec", store.action to store.dataString)
        // The positive button opens the store but leaves a critical update dialog showing.
        assertTrue("a critical update stays up", main.shown(UpdateAvailableDialog.TAG)!!.isShowing)
    }

    @Test
    fun confirmingTheRemovalRemovesTheKidsDevice() {
        val main = launchMain(AuthCredentials.EmailCredentials("leser@example.com", "fuchs123", null, null))
        // Adds exactly one kids device, which single() below relies on.
        graph.kidsCodeRepositoryProvider.get().singleOne(AddKidsDeviceRequest("Tom")).blockingGet()
        val devices = graph.getAssociatedDevicesUseCaseProvider.get()
        val tom = devices.getResult().blockingGet().kids.single()

        // What the device list's remove button calls.
        main.navigationCommands.showBookmark(DeviceType.KIDS, tom.id)
        main.shown(RemoveDeviceDialog.TAG)!!.press(WhichButton.POSITIVE)
        // Settles so the removal requested by the button completes before the list is read again.
        start.settle()

        assertEquals(emptyList<Any>(), devices.getResult().blockingGet().kids)
    }

    @Test
    fun retryingTheOnlineValidationLoadsTheAudiobookAgain() {
        val main = launchMain()
        // What the played audiobook's loader calls when its licence must be validated online.
        main.navigationCommands.showAuthor("ab3")
        main.shown(RetryValidationDialog.TAG)!!.press(WhichButton.POSITIVE)
        start.settle()

        // Pressing retry in this test's dialog makes "ab3" the played audiobook id.
        assertEquals("ab3", graph.appPreferencesProvider.get().playedAudiobookId)
    }
}
