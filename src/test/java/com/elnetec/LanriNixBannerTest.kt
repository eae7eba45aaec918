/*
 * Signs in, opens the login screen for the settings origin and asks the HostView from the Dagger
 * graph to show the LanriNix dialog. Its button is clicked, and the next started activity is
 * checked for ContainerActivity with the register arguments. settle() after each step lets queued
 * work finish before it is checked.
 */
package com.elnetec

import android.view.View
import androidx.fragment.app.DialogFragment
import app.auth.RegisterFragment
import app.model.NavigationOrigin
import com.elnetec.presentation.screen.container.ContainerActivity
import lanrinix.LanriNixDialog
import login.LoginFragment
import login.open
import login.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The registration banner, opened through the app's HostView on the screen in front, sends a
 * guest to the register screen (ContainerActivity with the register screen's arguments).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LanriNixBannerTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun bannerOpensTheRegisterScreen() {
        start.signIn()
        val activity = start.open { it.loginIntent(LoginFragment.Args(NavigationOrigin.SETTINGS), false) }
        (start.app.generatedComponent() as DaggerAppComponent.SingletonC).hostViewProvider.get().showLanriNix()
        // Lets the dialog be added before it is looked up.
        start.settle()

        // The banner is looked up by its tag; the cast fails if it is missing.
        val banner = activity.get().supportFragmentManager.findFragmentByTag(LanriNixDialog.tag) as DialogFragment
        banner.requireView().findViewById<View>(R.id.button).performClick()
        start.settle()

        // The started activity is read, since Robolectric does not launch it.
        val next = shadowOf(activity.get()).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component!!.className)
        // The screen arguments travel under the ACTIVITY_ARGS extra.
        val args = next.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")!!
        assertEquals(RegisterFragment.Args(NavigationOrigin.REGISTER_BANNER), args.fragmentArgs)
    }
}
