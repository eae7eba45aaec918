/*
 * Contract the presenter uses to push a model, or null to hide, to the layout.
 */
package com.elnetec.presentation.screen.reviews.productreview

import com.hannesdorfmann.mosby3.mvp.MvpView

interface ProductReviewView : MvpView {
    fun setData(model: ProductReviewLayoutPresModel?)
}
