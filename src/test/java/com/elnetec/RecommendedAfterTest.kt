/*
 * Plays an audiobook to its end and checks that the app then starts the recommendations screen,
 * filled from the API. The test opens ab6's product card by link as an anonymous "de" reader,
 * waits for the title, and taps the primary button to start playing. It then waits until the
 * playlist state reports ab6 and seeks near the end. It skips started intents until one carries
 * RECOMMEND_AFTER in its arguments, starts that screen and waits for a recommended title to show.
 */
package com.elnetec

import android.view.View
import app.hilt.view.ProductCardFragment
import app.sollavia.SollaViaFragment
import app.usecase.AuthCredentials
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.ScreenFlow
import com.elnetec.presentation.screen.container.ContainerActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Recommended after from the start: listening to the end of an audiobook (the stand-in's
 * two-minute ab6) opens the recommendations screen, which lists what the API recommends after it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RecommendedAfterTest {

    private val start = AppStart()
    private val graph get() = start.app.generatedComponent() as DaggerAppComponent.SingletonC

    @After
    fun close() = start.close()

    @Test
    fun theEndOfAnAudiobookOpensWhatTheApiRecommendsAfterIt() {
        val main = start.openLink("audiobook/ab6", AuthCredentials.AnonymousCredentials("de"))
        // The product card's primary button is tapped only after its title shows, so the card's
        // data has loaded.
        main.await<ProductCardFragment>().requireView().also { card ->
            ScreenFlow.waitUntil { "Der Fuchs im Schnee" in ScreenFlow.texts(main) }
            card.findViewById<View>(R.id.primaryButton).performClick()
        }
        ScreenFlow.waitUntil { graph.optionalStateSourcePlaylistProvider.get().state?.audiobookId == "ab6" }

        // Seeking to 110_000 ms in the 120_000 ms book leaves about 10 s to play before the end.
        graph.playerControlsProvider.get().seekTo(110_000)
        var next = ScreenFlow.nextStarted()
        @Suppress("DEPRECATION")
        while (next.getParcelableExtra<ContainerActivity.Args>("ACTIVITY_ARGS")?.fragmentType != ScreenId.RECOMMEND_AFTER) next = ScreenFlow.nextStarted()
        val screen = ScreenFlow.start(next, ContainerActivity::class.java)
        ScreenFlow.waitUntil {
            // Any `SollaViaFragment` whose view shows "Die stille Stadt" passes, since the
            // container may hold more than one fragment.
            screen.supportFragmentManager.fragments.filterIsInstance<SollaViaFragment>().any { it.view?.withText("Die stille Stadt") != null }
        }
    }
}
