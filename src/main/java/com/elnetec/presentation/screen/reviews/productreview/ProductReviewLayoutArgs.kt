/*
 * Input the layout hands to the presenter: the review and whether blocking is offered.
 */
package com.elnetec.presentation.screen.reviews.productreview

import com.elnetec.data.memory.entity.ProductReview

data class ProductReviewLayoutArgs(
    val productReview: ProductReview,
    val isBlockFeatureEnabled: Boolean
)
