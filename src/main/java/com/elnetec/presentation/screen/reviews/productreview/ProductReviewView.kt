package com.elnetec.presentation.screen.reviews.productreview

import tb.f_2

/**
 * View contract: a null model hides the review, and a non-null model shows it.
 */
interface ProductReviewView : f_2 {
    fun setData(model: ProductReviewLayoutPresModel?)
}
