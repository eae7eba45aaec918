/*
 * Forwards a review request straight to the main API with the force-refresh flag and product id,
 * with no caching or mapping here.
 */
package app.usecase

import com.elnetec.data.memory.entity.ProductReview
import app.api.MainApiService
import io.reactivex.Single

class ProductReviewFetcher(
    private val mainApiService: MainApiService,
) : ProductReviewUseCase {
    override fun singleOne(param: GetUserProductReviewParam): Single<ProductReview> {
        return mainApiService.getUserProductReview(param.forceRefresh, param.productId)
    }
}
