/*
 * Lists the products behind downloaded media: it loads all stored media, sorts them by storedAt
 * descending, takes each URI host as a product id and fetches those products.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.ext.parseUrl
import com.elnetec.data.memory.entity.Product
import io.reactivex.Single

class DownloadedProductsRepository(
    private val downloadedMediaStore: DownloadedMediaStore,
    private val getProductInteractor: ProductsLoader
) : ProductListUseCase {
  override fun getResult(): Single<List<Product>> = downloadedMediaStore.getAllAsync()
      .map {
        it.sortedByDescending { media -> media.storedAt }
      }
      .map {
        // Media whose URI yields no host are dropped, and distinct keeps the first occurrence, so
        // ids stay in storedAt-descending order.
        it.mapNotNull { media -> media.mediaUri.parseUrl()?.host }
            .distinct()
      }
      .flatMap { getProductInteractor.getProductsByIds(it) }
}
