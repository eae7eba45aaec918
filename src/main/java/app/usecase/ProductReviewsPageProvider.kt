package app.usecase

import app.content.ids.ContentIdSource
import app.ext.toSingleJust
import app.repository.ProductReviewsPageRepository
import com.elnetec.data.memory.entity.ProductReviewsPage
import yd.v_2

class ProductReviewsPageProvider(
    private val productReviewsPageRepository: ProductReviewsPageRepository,
    private val halLinkResolver: ContentIdSource
) : ProductReviewsRepository {
    /**
     * The first page resolves its link from the product id. Later pages reuse the given pageLink.
     * Both paths then load with the same forceRefresh.
     */
    override fun create(param: PagedParam): v_2<ProductReviewsPage> = when (param) {
        is PagedParam.FirstPageParam -> halLinkResolver.fetchProductDetails(param.productId)
        is PagedParam.PageParam -> toSingleJust(param.pageLink)
    }.t { pageLink ->
        productReviewsPageRepository.getProductReviewsPage(pageLink, param.forceRefresh)
    }
}
