/*
 * Searches products in two steps: a search context is fetched from the main API, then its index
 * and filters drive the search call. Each returned page's products are stored by id in the product
 * store before the caller sees the page.
 */
package app.usecase

import app.cache.ProductStore
import app.view.BrowseView
import v2.AlgoliaApiService
import app.api.MainApiService
import app.auth2.UserSession
import app.repository2.SearchResultPage
import io.reactivex.Single

class ProductSearchService(
    private val mainApiService: MainApiService,
    private val algoliaApiService: AlgoliaApiService,
    private val productStore: ProductStore,
    private val userManager: UserSession,
    private val appTracker: BrowseView,
) : ToggleFavouriteUseCase {

    /**
     * The empty-query check, tracking and language choice run when this is called, before anything
     * subscribes.
     */
    override fun singleOne(param: SearchParam): Single<SearchResultPage> {
        val searchParam = param
        with(searchParam) {
            if (searchParam.query.isEmpty()) {
                return Single.error(IllegalArgumentException("Search query cannot be empty!"))
            }

            if (searchParam.trackSearch) {
                appTracker.logSearch(searchParam.query)
            }

            // A null or empty langIsos falls back to the user's permissions, so setOf() searches
            // with those rather than with no languages.
            val langIsos = searchParam.langIsos.takeIf { !it.isNullOrEmpty() }
                ?: userManager.permissions!!

            return mainApiService
                .getAlgoliaSearchContext()
                .flatMap { algoliaSearchContext ->
                    algoliaApiService.search(
                        algoliaSearchContext.index,
                        algoliaSearchContext.filters,
                        query,
                        page,
                        langIsos
                    )
                }
                .doOnSuccess { searchResultPage ->
                    productStore.putAll(searchResultPage.products.map { Pair(it.id, it) })
                }
        }
    }
}
