/*
 * Displays one product review: a rating view, the rating as text, a date built from reviewedAt,
 * the review body and its author. Every field is filled in from whatever is assigned to
 * productReview.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.elnetec.App
import com.elnetec.R
import com.elnetec.R.id as ViewIds
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.util.extensions.bindText

import javax.inject.Inject

class ProductReviewView
    @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflating here puts the child views in place before any assignment to productReview looks
    // them up.
    init {
        App.appComponent.inject(this)
        inflate(context, R.layout.view_product_review, this)
    }

    @Inject
    lateinit var prettyTime: n.a.a.c

    // The null default does not run this setter, so the views keep their layout contents until a
    // value is assigned. Assigning null later binds null to each view.
    var productReview: ProductReview? = null
        set(value) {
            field = value
            with(findViewById<RatingView>(ViewIds.ratingView)) {
                rating = value?.rating
            }
            with(findViewById<TextView>(ViewIds.ratingText)) {
                bindText(value?.rating?.toString())
            }
            with(findViewById<TextView>(ViewIds.dateText)) {
                bindText(prettyTime.d(value?.reviewedAt))
            }
            with(findViewById<TextView>(ViewIds.reviewText)) {
                bindText(value?.review)
            }
            with(findViewById<TextView>(ViewIds.authorText)) {
                bindText(value?.author)
            }
        }
}
