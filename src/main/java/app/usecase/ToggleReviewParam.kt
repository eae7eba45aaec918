package app.usecase

import com.elnetec.data.memory.entity.ProductReview

/**
 * The review whose helpful mark is toggled.
 */
data class ToggleReviewParam(val review: ProductReview)
