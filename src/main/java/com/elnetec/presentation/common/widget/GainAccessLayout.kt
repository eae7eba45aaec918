/*
 * Access prompt widget that inflates view_gain_access, reads its title and image from the
 * GainAccessLayout styleable, and tints its four icons with fixed colour resources. The title and
 * icon are held in properties whose setters push each value straight into the binding. Values from
 * XML attributes in init and later assignments therefore take the same path. Callers get the
 * overlay's click stream and direct access to the icon and price views.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ext.setImageTintRes
import app.ext.setTextOrHide
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewGainAccessBinding

class GainAccessLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewGainAccessBinding::bind)

    val discountIcon: ImageView get() = binding.discountIcon
    val oneOffIcon: ImageView get() = binding.oneOffIcon
    val oneOffLowestCatalogDiscountPriceLabel: TextView get() = binding.oneOffLowestCatalogDiscountPriceLabel
    val oneOffLowestCatalogDiscountPriceRoot: LinearLayout get() = binding.oneOffLowestCatalogDiscountPriceRoot
    val subscriptionDiscountIcon: ImageView get() = binding.subscriptionDiscountIcon
    val subscriptionIcon: ImageView get() = binding.subscriptionIcon
    val subtitleTextView: TextView get() = binding.subtitleTextView
    /**
     * Each read builds a new click observable on the overlay view, so every subscriber gets its
     * own listener wiring.
     */
    val overlayClicks get() = binding.overlayView.clicks()

    /**
     * The title doubles as the overlay's content description, so accessibility reads the clickable
     * area with the same text. setTextOrHide receives null when no title is given.
     */
    var titleText: String? = null
        set(value) {
            field = value
            binding.overlayView.contentDescription = value
            binding.titleTextView.setTextOrHide(value)
        }
    var iconResId: Int = 0
        set(value) {
            field = value
            binding.image.setImageResource(value)
        }

    init {
        inflate(context, R.layout.view_gain_access, this)
        // This must run after inflate, because the property setters write into views that exist
        // only once the layout is inflated.
        applyAttributes(attrs)

        discountIcon.setImageTintRes(R.color.themed_accent)
        subscriptionDiscountIcon.setImageTintRes(R.color.subscription_and_subscription_discount_icon)
        subscriptionIcon.setImageTintRes(R.color.subscription_and_subscription_discount_icon)
        oneOffIcon.setImageTintRes(R.color.daynight_icon_disabled)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val arr = context.obtainStyledAttributes(attrs, R.styleable.GainAccessLayout)

        with(arr) {
            // indices into R.styleable.GainAccessLayout: 1 is the title, 0 the icon
            titleText = getString(1)
            // A missing attribute yields 0, which is still passed on to setImageResource.
            iconResId = getResourceId(0, 0)

            recycle()
        }
    }
}
