package app.usecase

import com.elnetec.data.memory.entity.ProductReview
import io.reactivex.Single

/**
 * Simple wrapper.
 */
fun ProductReviewUseCase.fetchProductReviews(
    productId: String,
    forceRefresh: Boolean = false
): Single<ProductReview> = singleOne(GetUserProductReviewParam(productId, forceRefresh))
