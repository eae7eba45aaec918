/*
 * Shows five star images filled up to an integer rating, hides itself when no rating is set, and
 * publishes through a relay whether a non-zero rating is present. XML attributes decide whether
 * taps may change the rating and whether the stars are large. Each star tap then sets the rating
 * to that star's one-based position. Setting the rating redraws the stars, toggles visibility and
 * emits to the relay, in that order.
 */
package com.elnetec.presentation.common.widget

import com.jakewharton.rxbinding3.view.clicks
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.ext.dpToPx
import app.ext.hide
import app.ext.show
import app.ext.subscribeObservableLogged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.AttributeIds
import com.elnetec.R
import com.elnetec.databinding.ViewRatingBinding
import com.jakewharton.rxrelay2.BehaviorRelay

class RatingView : LinearLayout {

    private val binding: ViewRatingBinding by viewBinding(ViewRatingBinding::bind)

    private val starsImageViews: List<ImageView>
        get() = listOf(
            binding.star1,
            binding.star2,
            binding.star3,
            binding.star4,
            binding.star5,
        )

    /**
     * Starts at false so subscribers get a value before any rating is set; it then emits on every
     * rating assignment, repeats included.
     */
    private val ratingSubject: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    val ratingSubject_ get() = ratingSubject

    private var changeable: Boolean = false

    constructor(context: Context?) : this(context, null) {}

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, R.layout.view_rating, this)
        // The large setter resizes the stars at once, so the layout must already be inflated here.
        applyAttributes(attrs)
        initStarClicks()
    }

    // A click on a star sets the rating to that star's position while the view is changeable
    private fun initStarClicks() {
        starsImageViews.forEachIndexed { index, starView ->
            starView.clicks().subscribeObservableLogged({
                // Checked at tap time, so changing isChangeable after construction affects later
                // taps.
                if (isChangeable) {
                    rating = index + 1
                }
            })
        }
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(attrs, AttributeIds.RatingView)
        // Indexes 0 and 1 are positions in the AttributeIds.RatingView array and must follow its
        // order.
        isChangeable = styledAttributes.getBoolean(0, false)
        large = styledAttributes.getBoolean(1, false)
        styledAttributes.recycle()
    }

    var isChangeable: Boolean
        get() = changeable
        set(changeable) {
            this.changeable = changeable
        }

    var large: Boolean = false
        set(large) {
            field = large
            // Large gives 36 dp square stars and normal gives 24 dp. One params object is shared
            // by all five stars.
            val starSize = dpToPx(if (large) 36f else 24f)
            val layoutParams = LayoutParams(starSize, starSize)

            starsImageViews.forEach { it.layoutParams = layoutParams }
        }

    var rating: Int? = null
        set(rating) {
            field = rating
            if (rating != null) {
                // For rating 3, indexes 0 to 2 get the filled star and 3 to 4 the border. Values
                // above 5 fill all stars, and 0 or below fill none.
                starsImageViews.forEachIndexed { index, starView ->
                    starView.setImageResource(if (index < rating) R.drawable.vic_star else R.drawable.vic_star_border)
                }
                show()
            } else {
                hide()
            }
            // Both null and 0 emit false, so subscribers cannot tell an unset rating from a zero
            // one.
            ratingSubject.accept(rating != null && rating != 0)
        }
}
