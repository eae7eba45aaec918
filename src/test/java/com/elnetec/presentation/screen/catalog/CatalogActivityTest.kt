/*
 * Exercises the first start through the catalogue screen. The first test goes from the launcher to
 * the catalogue choice and waits for it to load. It checks the list and the preselected entry,
 * then confirms that continuing finishes the screen and starts MainActivity. The second test
 * destroys the screen and checks that every subscription it held is disposed. Each test owns one
 * AppStart, which is closed after it.
 */
package com.elnetec.presentation.screen.catalog

import com.elnetec.AppStart
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The first start lists the catalogues, the visitor's first, and signs in anonymously in the chosen one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CatalogActivityTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own AppStart.
     */
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun firstStartChoosesACatalogueAndSignsInAnonymously() {
        ScreenFlow.launch()
        val catalog = ScreenFlow.start(ScreenFlow.nextStarted(), CatalogActivity::class.java)
        // The catalogues arrive asynchronously, so the main looper is idled until the root is
        // shown, failing after 15 seconds.
        ScreenFlow.waitUntil { catalog.binding.chooseCatalogRoot.isShown }
        // Both catalogues of the API, the visitor's own first.
        assertEquals(2, catalog.binding.spinner.getSpinnerAdapter<Any>().getItemCount())
        assertEquals("United Kingdom", catalog.binding.spinner.text.toString())

        catalog.binding.continueButton.performClick()
        ScreenFlow.waitUntil { catalog.isFinishing }
        // Signed in: the main screen opens anew.
        assertEquals(MainActivity::class.java.name, ScreenFlow.nextStarted().component!!.className)
    }

    @Test
    fun closingTheCatalogueChoiceEndsItsSubscriptions() {
        ScreenFlow.launch()
        // The screen is built here rather than through ScreenFlow.start because the controller is
        // needed later to destroy it.
        val screen = Robolectric.buildActivity(CatalogActivity::class.java, ScreenFlow.nextStarted()).setup()
        // The list is copied before destroy, so the check covers the subscriptions that were live
        // while the screen was open.
        val subscriptions = screen.get().disposablesMap.values.toList()
        screen.pause().stop().destroy()
        // Without this, all() would pass on an empty list.
        assertTrue(subscriptions.isNotEmpty())
        assertTrue("a subscription outlives the screen", subscriptions.all { it.isDisposed })
    }
}
