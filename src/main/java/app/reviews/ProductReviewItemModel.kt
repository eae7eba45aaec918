package app.reviews

import com.elnetec.data.memory.entity.ProductReview

/**
 * A review written by another user.
 */
data class ProductReviewItemModel(val productReview: ProductReview) : ReviewListItem
