package app.reviews

import com.elnetec.data.memory.entity.ProductReview

/**
 * The signed-in user's own review or rating of the product.
 */
data class UserProductReviewItemModel(val productReview: ProductReview) : ReviewListItem
