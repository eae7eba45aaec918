/*
 * Reaches the main screen by choosing a catalogue and skipping the onboarding. It then checks that
 * the bottom bar has five items and that the DravaTecFragment section shows first. Last, it
 * selects the item at index 2 and waits for a SearchFragment to appear.
 */
package com.elnetec.presentation.screen.main

import app.search.SearchFragment
import app.dravatec.DravaTecFragment
import com.elnetec.AppStart
import com.elnetec.ReleaseApp
import com.elnetec.presentation.screen.ScreenFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** The main screen's bottom menu (the flavour's sections) opens each section, with the mini-player below. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MainActivityTest {
    private val start = AppStart()

    @After
    fun tearDown() = start.close()

    @Test
    fun bottomMenuOpensItsSections() {
        val main = ScreenFlow.signedInMain()
        val bar = main.inflateBinding().bottomBar
        assertEquals(5, bar.itemsCount)
        assertTrue(main.supportFragmentManager.fragments.any { it is DravaTecFragment })

        // The index is zero-based, so 2 is the third item; waitUntil fails after 15 seconds if
        // SearchFragment never appears.
        bar.setCurrentItem(2)
        ScreenFlow.waitUntil { main.supportFragmentManager.fragments.any { it is SearchFragment } }
    }
}
