/*
 * Runs MainApiService against the local API server through ApiTestGraph and checks two rules its
 * callers rely on. getAllProductsPages must follow the next links until it has every favourite. A
 * refused registration must come back as a RetrofitException whose HAL error can be matched by its
 * cause. Each test first signs in anonymously for catalogue "de" and stores the token, because the
 * calls after it need that token.
 */
package app.api

import api.isFirstErrorCausedBy
import app.usecase.RegisterParam
import com.elnetec.data.api.adapter.RetrofitException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The rules the API layer's callers rest on: paged lists come whole, HAL errors come readable. */
@RunWith(RobolectricTestRunner::class)
class ApiPagesAndErrorsTest {
    private val api = ApiTestGraph()

    @After
    fun tearDown() = api.close()

    private fun signIn() = api.tokenStore.set(api.authApiService.signInAnonymously("de").blockingGet(), true)

    @Test
    fun favouritesFollowTheNextLinksUntilTheLastPage() {
        signIn()
        // The stand-in pages by 20; 5 products of "de" make one page, so ask in pages of 2.
        val ids = listOf("ab1", "ab3", "ab4", "ab5", "ab6")
        ids.forEach { api.mainApiService.addToFavourites(it).blockingAwait() }
        // The single-page call returns only the first 2 items, while the all-pages call follows
        // the links: 5 ids at 2 per page make 3 pages (2 + 2 + 1), merged in order.
        val firstPage = api.mainApiService.getProductsPage(api.server.baseUrl() + "me/favourites?limit=2").blockingGet()
        val all = api.mainApiService.getAllProductsPages(api.server.baseUrl() + "me/favourites?limit=2").blockingGet()

        assertEquals(2, firstPage.items.size)
        assertEquals(ids, all.items.map { it.id })
        assertEquals(null, all.linkNext)
    }

    @Test
    fun registeringATakenEmailFailsWithItsCause() {
        signIn()
        val error = api.mainApiService.registerUser(RegisterParam("reader@example.com", "secret12", true, false))
            .blockingGet() as RetrofitException

        // 422 is the status the server answers with for the taken address, and the cause code is
        // read from the first HAL error of that response.
        assertEquals(422, error.response?.code())
        assertTrue(error.isFirstErrorCausedBy("ALREADY_EXISTS"))
    }
}
