/*
 * Loads a page of product reviews by HAL link, store first unless forced, caching each successful
 * response under that link.
 */
package app.repository

import app.api.MainApiService
import app.cache.ProductReviewsPageStore
import app.ext.toMaybeNullable

class ProductReviewsPageRepositoryImpl(
    private val mainApiService: MainApiService,
    private val productReviewsPageStore: ProductReviewsPageStore
) : ProductReviewsPageRepository {

    override fun getProductReviewsPage(halLink: String, forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(true, halLink)
            // The fallback passes false, so the API sees a forced refresh only when the caller
            // asked for one.
            false -> getLocal(halLink).switchIfEmpty(getRemote(false, halLink))
        }

    private fun getRemote(forceRefresh: Boolean, halLink: String) =
        mainApiService.getProductReviews(forceRefresh, halLink)
            .doOnSuccess { productReviewsPageStore.put(halLink, it) }

    private fun getLocal(halLink: String) = productReviewsPageStore[halLink].toMaybeNullable()
}
