/*
 * Returns product pages keyed by their link, reading the page cache first and fetching remotely on
 * a miss or forced refresh, then caching both the page and its items.
 */
package app.repository

import app.api.MainApiService
import app.cache.ProductStore
import app.cache.ProductsPageCache
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.ProductsPage

class ProductsPageRepository2(
    private val mainApiService: MainApiService,
    private val productsPageStore: ProductsPageCache,
    private val productStore: ProductStore
) : ProductsPageRepository {

    private fun getLocalPage(halLink: String) =
        productsPageStore.get(halLink)
            .toMaybeNullable()

    private fun getRemotePage(halLink: String) =
        mainApiService.getProductsPage(halLink)
            .doOnSuccess(ProductsPageHandler(halLink)::storePage)

    override fun getProductsPage(
        halLink: String,
        forceRefresh: Boolean
    ) =
        when (forceRefresh) {
            true -> getRemotePage(halLink)
            else -> getLocalPage(halLink)
                .switchIfEmpty(getRemotePage(halLink))
        }

    private inner class ProductsPageHandler(
        private val halLink: String
    ) {

        fun storePage(page: ProductsPage) {
            // The page is stored under the same link used for lookup, and each item also goes into
            // the shared product store keyed by id.
            productsPageStore.put(halLink, page)

            page.items
                .map { it.id to it }
                .also(productStore::putAll)
        }
    }
}
