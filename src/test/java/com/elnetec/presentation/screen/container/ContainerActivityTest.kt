/*
 * Builds the register intent with the app's Navigator and starts ContainerActivity with it;
 * ScreenFlow.start first checks that the intent names that class. Once a fragment is attached, the
 * test asserts that it is the only one and is a RegisterFragment.
 */
package com.elnetec.presentation.screen.container

import app.auth.RegisterFragment
import app.model.NavigationOrigin
import app.navigation.Navigator
import com.elnetec.AppStart
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.ScreenFlow
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The container shows the one screen that its Args name, as the app's intents build them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ContainerActivityTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun showsTheScreenItsIntentNames() {
        val intent = Navigator.create(start.app).registerIntent(RegisterFragment.Args(NavigationOrigin.SETTINGS))
        val container = ScreenFlow.start(intent, ContainerActivity::class.java)
        // The fragment can attach after setup, so the main looper is idled until one appears.
        ScreenFlow.waitUntil { container.supportFragmentManager.fragments.isNotEmpty() }

        // single() throws if there is more than one fragment, so this also rules out any extra
        // screen.
        assertTrue(container.supportFragmentManager.fragments.single() is RegisterFragment)
    }
}
