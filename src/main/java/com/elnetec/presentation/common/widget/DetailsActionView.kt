/*
 * Builds a compact action control from view_details_action. It has an icon image that swaps places
 * with a pie progress view, an optional text label, and a display mode that colours both. Setters
 * push each value straight into the bound views. The mode setter recolours the image and the label
 * every time it runs. Init inflates the layout before reading attributes, because each setter goes
 * through the binding.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewDetailsActionBinding
import app.ext.hide
import app.ext.setImageResourceOrInvisible
import app.ext.setImageTintRes
import app.ext.setTextColorResOrClear
import app.ext.setTextOrHide
import app.ext.show
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import io.reactivex.Observable

class DetailsActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate: ViewBindingProperty<ViewGroup, ViewDetailsActionBinding> = if (isInEditMode) {
        EagerViewBindingProperty(ViewDetailsActionBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewDetailsActionBinding.bind(viewGroup) }
    }
    private val binding by bindingDelegate

    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            field = value
            // Assigning an icon hides the pie and assigning progress hides the icon, so the later
            // assignment decides which is visible.
            binding.pieProgress.hide()
            binding.iconImageView.setImageResourceOrInvisible(value)
        }

    @ColorRes
    var iconTintResId: Int = 0
        set(value) {
            field = value
            binding.iconImageView.setImageTintRes(value)
        }

    @StringRes
    var contentDescriptionResId: Int = 0
        set(value) {
            field = value
            // The id is resolved immediately with getString, so it must name an existing string.
            // The 0 default is never resolved, because property initializers skip the setter.
            binding.iconImageView.contentDescription = context.getString(value)
        }

    var iconText: String? = null
        set(value) {
            field = value
            binding.iconTextView.setTextOrHide(value)
        }

    var progress: Float = 0f
        set(value) {
            field = value
            binding.pieProgress.progress = field
            binding.pieProgress.show()
            binding.iconImageView.hide()
        }

    /**
     * Gives callers the pie view directly, bypassing the icon and pie visibility swap done by the
     * progress setter.
     */
    val pieProgress: PieProgressView
        get() = binding.pieProgress

    /**
     * The ordinals match the integer read from attribute index 0. In each mode the label colour is
     * the opposite of the icon tint. For example, ON_LIGHT tints the icon on_light_text_primary
     * and colours the label on_dark_text_primary.
     */
    enum class ActionIconMode(
        @ColorRes val iconTintResId: Int,
        @ColorRes val iconTextColorResId: Int
    ) {
        AUTO(
            R.color.daynight_text_primary,
            R.color.daynight_inverted_text_primary
        ),
        ON_LIGHT(
            R.color.on_light_text_primary,
            R.color.on_dark_text_primary
        ),
        ON_DARK(
            R.color.on_dark_text_primary,
            R.color.on_light_text_primary
        );
    }

    // Initialized before the init block, which then sets the mode read from attributes.
    var displayMode: ActionIconMode = ActionIconMode.ON_DARK
        set(value) {
            // The mode's colours are applied unconditionally, and iconTintResId is left as it was.
            field = value
            binding.iconTextView.setTextColorResOrClear(value.iconTextColorResId)
            binding.iconImageView.setImageTintRes(value.iconTintResId)
        }

    init {
        View.inflate(context, R.layout.view_details_action, this)
        initAttributes(attrs)
    }

    private fun initAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.DetailsActionView).apply {
            iconResId = getResourceId(1, 0)
            iconTintResId = getResourceId(2, 0)
            // The mode setter runs after attribute 2's tint, so the image shows the mode's tint
            // while iconTintResId keeps the attribute id. Without attribute 0 the mode becomes
            // AUTO rather than the ON_DARK initial value. The stored int must be 0, 1 or 2 to
            // index values().
            displayMode = ActionIconMode.values()[getInt(0, ActionIconMode.AUTO.ordinal)]
        }.recycle()
    }

    fun clicks(): Observable<Unit> =
        binding.root.clicks()

    /**
     * Stores and applies the current mode's tint, bringing iconTintResId back in line with the
     * colour shown.
     */
    fun applyIconTint() {
        iconTintResId = displayMode.iconTintResId
    }
}
