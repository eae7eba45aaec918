/*
 * Fetches a product by id, reading the store first unless forceRefresh is set, and caches each
 * successful network result.
 */
package app.repository

import app.api.MainApiService
import app.cache.ProductStore
import app.ext.toMaybeNullable

class ProductRepositoryImpl(
    private val mainApiService: MainApiService,
    private val productStore: ProductStore
) : ProductRepository {

    override fun getProduct(productId: String, forceRefresh: Boolean) =
        when (forceRefresh) {
            true -> getRemote(productId)
            false -> getLocal(productId).switchIfEmpty(getRemote(productId))
        }

    private fun getRemote(productId: String) =
        mainApiService.getProductById(productId).doOnSuccess { productStore.put(it.id, it) }

    private fun getLocal(productId: String) = productStore[productId].toMaybeNullable()
}
