package com.elnetec

import app.api.ApiTestGraph
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.OfflineModeException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** S4: the settings' offline-mode toggle; while it is on, the app's API calls stay off the network. */
@RunWith(RobolectricTestRunner::class)
class OfflineModeTest {
    private val api = ApiTestGraph()

    @After
    fun tearDown() = api.close()

    @Test
    fun offlineModeKeepsApiCallsOffTheNetworkUntilSwitchedOff() {
        val toggle = api.graph.offlineModeToggle
        api.tokenStore.set(api.authApiService.signInAnonymously(null).blockingGet(), true)

        // No download is unfinished, so the licence refresh runs and the mode goes on.
        toggle.getCompletable().blockingAwait()
        assertTrue(api.appPrefs.isOffline())
        val error = api.mainApiService.getUser().test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertTrue((error as RetrofitException).cause is OfflineModeException)

        toggle.getCompletable().blockingAwait()
        assertFalse(api.appPrefs.isOffline())
        assertTrue(api.mainApiService.getUser().blockingGet().isAnonymous)
    }
}
