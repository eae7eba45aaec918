/*
 * Model the view renders: the review, whether the block button shows, and whether it is blocked.
 */
package com.elnetec.presentation.screen.reviews.productreview

import com.elnetec.data.memory.entity.ProductReview

data class ProductReviewLayoutPresModel(
    val productReview: ProductReview,
    val showToggleBlockButton: Boolean,
    val isBlocked: Boolean
)
