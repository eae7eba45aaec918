/*
 * Fetches subscriptions from the ContentIdSource, then loads the products page for that result; a
 * failure in either call fails the returned Single.
 */
package app.usecase

import app.content.ids.ContentIdSource
import com.elnetec.data.memory.entity.ProductsPage
import io.reactivex.Single

class ProductsPageProvider3(private val halLinkResolver: ContentIdSource,
                            private val getProductsPageInteractor: ProductsPageCache) : ProductsPageUseCase {
    override fun getResult(): Single<ProductsPage> =
        halLinkResolver.fetchSubscriptions().flatMap { getProductsPageInteractor.loadProductsPage(it) }
}
