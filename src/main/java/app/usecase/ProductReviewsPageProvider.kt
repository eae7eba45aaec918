/*
 * Loads one page of product reviews. A first-page request resolves the product's link through
 * ContentIdSource, and a later-page request uses the link it already carries. Either link is then
 * fetched from the repository with the request's forceRefresh flag.
 */
package app.usecase

import app.content.ids.ContentIdSource
import app.ext.toSingleJust
import app.repository.ProductReviewsPageRepository
import com.elnetec.data.memory.entity.ProductReviewsPage
import io.reactivex.Single

class ProductReviewsPageProvider(
    private val productReviewsPageRepository: ProductReviewsPageRepository,
    private val halLinkResolver: ContentIdSource
) : ProductReviewsRepository {
    override fun singleOne(param: PagedParam): Single<ProductReviewsPage> = when (param) {
        is PagedParam.GetFirstPageParam -> halLinkResolver.fetchProductDetails(param.productId)
        is PagedParam.GetPageParam -> param.pageLink.toSingleJust()
    }.flatMap { pageLink ->
        productReviewsPageRepository.getProductReviewsPage(pageLink, param.forceRefresh)
    }
}
