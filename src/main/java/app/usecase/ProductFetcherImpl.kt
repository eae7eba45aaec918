/*
 * Loads a product from the repository. If that fails and no refresh was forced, it rebuilds the
 * product from a cached audiobook or, failing that, a cached pack, joined with freshly fetched
 * reviews. The audiobook store is checked before the pack store. If neither holds the id, or
 * forceRefresh is true, the original error is emitted again.
 */
package app.usecase

import app.cache.AudiobookStore
import app.cache.PackKey
import app.cache.PackStore
import app.content.ids.ContentIdSource
import app.repository.ProductRepository
import com.elnetec.data.memory.entity.Product
import io.reactivex.Single

class ProductFetcherImpl(
    private val productRepository: ProductRepository,
    private val halLinkResolver: ContentIdSource,
    private val audiobookStore: AudiobookStore,
    private val packStore: PackStore,
) : ProductsLoader {

    override fun singleOne(param: GetProductParam): Single<Product> {
        return productRepository.getProduct(param.productId, param.forceRefresh).onErrorResumeNext { throwable: Throwable ->
            // On product fetch error but have cached audiobook or pack - we return product from cached value,
            // unless a refresh was forced.
            if (!param.forceRefresh) {
                val audiobook = audiobookStore.get(param.productId)
                if (audiobook != null) {
                    // If fetchProductReviews fails, its error becomes the result and the original
                    // fetch error is dropped.
                    halLinkResolver.fetchProductReviews(param.productId).map { Product.fromAudiobook(audiobook, it) }
                } else {
                    val pack = packStore.get(PackKey(param.productId, null))
                    if (pack != null) {
                        halLinkResolver.fetchProductReviews(param.productId).map { Product.fromPack(pack, it) }
                    } else {
                        Single.error(throwable)
                    }
                }
            } else {
                Single.error(throwable)
            }
        }
    }
}
