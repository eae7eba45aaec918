package v2

import app.repository2.SearchResultPage
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit interface of the product search behind the API's search context: the index and
 * filters come from that context, the query, page and languages from the user.
 */
interface AlgoliaApiService {
    @GET("search/{index}")
    fun search(
        @Path("index") index: String,
        @Query("filters") filters: String,
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("languages[]") langIsos: Set<String>
    ): Single<SearchResultPage>
}
