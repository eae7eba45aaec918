package app.api

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Anonymous sign-in and the current user through the app's network layer, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AnonymousSignInTest {
    private val api = ApiTestGraph()

    @After
    fun tearDown() = api.close()

    @Test
    fun signsInAnonymouslyAndFetchesTheUser() {
        // As UserSessionInteractor does: the token is stored, then the user is fetched with it.
        api.tokenStore.set(api.authApiService.signInAnonymously(null).blockingGet(), true)
        val user = api.mainApiService.getUser().blockingGet()

        assertTrue(user.isAnonymous)
        assertEquals("gb", user.catalogId)
        assertEquals(listOf("en"), user.preferredLangIsos.toList())
        assertTrue(user.linkSelf.endsWith("/v2/me"))
    }
}
