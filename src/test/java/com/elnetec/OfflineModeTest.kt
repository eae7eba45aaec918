package com.elnetec

import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.OfflineModeException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** S4: the settings' offline-mode toggle; while it is on, the app's API calls stay off the network. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OfflineModeTest {
    private val start = AppStart()
    private val graph = AppGraph(start.app)

    @After
    fun tearDown() = start.close()

    @Test
    fun offlineModeKeepsApiCallsOffTheNetworkUntilSwitchedOff() {
        graph.tokenStore.set(graph.authApiService.signInAnonymously(null).blockingGet(), true)
        val toggle = graph.offlineModeToggle

        // No download is unfinished, so the licence refresh runs and the mode goes on.
        toggle.getCompletable().blockingAwait()
        assertTrue(graph.playerState.isOffline())
        val error = graph.mainApiService.getUser().test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertTrue((error as RetrofitException).cause is OfflineModeException)

        toggle.getCompletable().blockingAwait()
        assertFalse(graph.playerState.isOffline())
        assertTrue(graph.mainApiService.getUser().blockingGet().isAnonymous)
    }
}
