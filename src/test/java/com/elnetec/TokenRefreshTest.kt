package com.elnetec

import com.elnetec.data.api.adapter.RetrofitException
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/** A 401 on the app's signed-in client refreshes the token once and repeats the call. */
@RunWith(RobolectricTestRunner::class)
@Config(application = ReleaseApp::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TokenRefreshTest {
    private val start = AppStart()
    private val graph = AppGraph(start.app)

    @After
    fun tearDown() = start.close()

    @Test
    fun expiredTokenIsRefreshedAndTheCallRepeated() {
        val tokens = graph.tokenStore
        tokens.set(graph.authApiService.signInAnonymously(null).blockingGet(), true)
        val expired = tokens.get()!!
        start.server.expireTokens()

        assertTrue(graph.mainApiService.getUser().blockingGet().isAnonymous)
        assertNotEquals(expired.token, tokens.get()!!.token)

        // A refresh id the API no longer knows: the 401 reaches the caller, the token stays.
        tokens.set(expired, true)
        val error = graph.mainApiService.getUser().test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertEquals(401, (error as RetrofitException).response?.code())
        assertEquals(expired.token, tokens.get()!!.token)

        // No token stored at all: the 401 reaches the caller as well.
        tokens.delete()
        val unsigned = graph.mainApiService.getUser().test().awaitDone(5, TimeUnit.SECONDS).errors().single()
        assertEquals(401, (unsigned as RetrofitException).response?.code())
    }
}
