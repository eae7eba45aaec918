/*
 * Loads a products page from the repository, first rewriting the HAL link to carry the sort type
 * when one is given.
 */
package app.usecase

import app.platform.UrlParamRewriter
import app.repository.ProductsPageRepository
import com.elnetec.data.memory.entity.ProductsPage
import io.reactivex.Single

class ProductsPageProvider2(
    private val productsPageRepository: ProductsPageRepository,
    private val urlHelper: UrlParamRewriter,
) : ProductsPageCache {

    override fun singleOne(param: GetProductsPageParam): Single<ProductsPage> {
        // With a null sortType the halLink is used unchanged; otherwise withSortType produces the
        // link. The rewrite happens when singleOne is called, not on subscription.
        val hypermediaLink = param.halLink.let { param.sortType?.let { sortType -> urlHelper.withSortType(it, sortType) } ?: it }
        return productsPageRepository.getProductsPage(hypermediaLink, param.forceRefresh)
    }
}
