/*
 * Binds SingleBatch to a GetUserProductReviewParam input and a ProductReview output.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.ProductReview

interface ProductReviewUseCase : SingleBatch<GetUserProductReviewParam, ProductReview>
