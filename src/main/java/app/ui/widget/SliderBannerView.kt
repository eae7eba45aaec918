/*
 * Compound banner view that inflates its own layout and exposes the banner image and the card root
 * from its view binding. Callers use these two views to set the banner image and to work with the
 * card.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewSliderBannerBinding

class SliderBannerView constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    //----------------------------------------------------------------------------------------------
    // Binding resolution methods
    //----------------------------------------------------------------------------------------------

    private val binding by viewBinding(ViewSliderBannerBinding::bind)

    init {
        // This attaches the children that the binding delegate later resolves, so neither accessor
        // works before init has run.
        View.inflate(context, R.layout.view_slider_banner, this)
    }

    val bannerImage: ImageView get() = binding.bannerImage
    /**
     * This is a live lookup through the binding and not a stored reference.
     */
    val cardRoot: CardView get() = binding.cardRoot
}
