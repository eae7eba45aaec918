/*
 * Builds a compound row from the view_action layout: a title, a main icon that swaps places with a
 * pie progress view, and a subtitle with its own icon. Each property setter stores its value and
 * pushes it straight into the bound child views. Construction inflates the layout, then reads XML
 * attributes, and applies the display mode last, so colours left unset or still on the old palette
 * take the mode's palette. Clicks reach callers as an Rx Observable.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewActionBinding
import app.ext.hide
import app.ext.setImageResourceOrGone
import app.ext.setImageResourceOrInvisible
import app.ext.setImageTintRes
import app.ext.setInvisible
import app.ext.setTextColorResOrClear
import app.ext.setTextOrHide
import app.ext.show
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import io.reactivex.Observable

@Suppress("JoinDeclarationAndAssignment")
class ActionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Outside the layout editor, the view binds on first access. That first access happens inside
     * init after View.inflate, so no setter may touch binding before inflation.
     */
    private val bindingDelegate: ViewBindingProperty<ViewGroup, ViewActionBinding> = if (isInEditMode) {
        EagerViewBindingProperty(ViewActionBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewActionBinding.bind(viewGroup) }
    }
    private val binding by bindingDelegate

    var titleText: String? = null
        set(value) {
            field = value
            binding.titleTextView.setTextOrHide(value)
        }

    /**
     * 0 means no explicit colour. displayMode treats 0 as unset and fills it from its palette.
     */
    @ColorRes
    var titleTextColorResId: Int = 0
        set(value) {
            field = value
            binding.titleTextView.setTextColorResOrClear(value)
        }

    @DrawableRes
    var iconResId: Int = 0
        set(value) {
            field = value
            // Icon and pie progress swap visibility: assigning an icon hides the pie, and
            // assigning progress hides the icon. Whichever was assigned last is shown.
            binding.pieProgress.hide()
            binding.icon.setImageResourceOrInvisible(value)
        }

    @ColorRes
    var iconTintResId: Int = 0
        set(value) {
            field = value
            binding.icon.setImageTintRes(value)
        }

    var subtitle1Text: CharSequence? = null
        set(value) {
            field = value
            binding.subtitle1TextView.setTextOrHide(value)
        }

    @ColorRes
    var subtitle1TextColorResId: Int = 0
        set(value) {
            field = value
            binding.subtitle1TextView.setTextColorResOrClear(value)
        }

    @DrawableRes
    var subtitle1IconResId: Int = 0
        set(value) {
            field = value
            binding.subtitle1Icon.setImageResourceOrGone(value)
        }

    @ColorRes
    var subtitle1IconTintResId: Int = 0
        set(value) {
            field = value
            binding.subtitle1Icon.setImageTintRes(value)
        }

    /**
     * Any assignment, even 0f, hides the icon and shows the pie.
     */
    var progress: Float = 0f
        set(value) {
            field = value
            binding.pieProgress.progress = field
            binding.icon.setInvisible()
            binding.pieProgress.show()
        }

    private var clickEnabled: Boolean = false

    /**
     * The ordinals are the integers read from attribute index 0, so the order must match the
     * styleable enum. Both icon tints share iconsColor.
     */
    enum class ThemeMode(
        @ColorRes val titleTextColor: Int,
        @ColorRes val subtitleTextColor: Int,
        @ColorRes val iconsColor: Int
    ) {
        AUTO(
            R.color.daynight_text_primary,
            R.color.daynight_text_secondary,
            R.color.daynight_icon_disabled
        ),
        ON_LIGHT(
            R.color.on_light_text_primary,
            R.color.on_light_text_secondary,
            R.color.on_light_icon_disabled
        ),
        ON_DARK(
            R.color.on_dark_text_primary,
            R.color.on_dark_text_secondary,
            R.color.on_dark_icon_disabled
        );
    }

    // Initialized before the init block, which then sets the mode read from attributes.
    var displayMode: ThemeMode = ThemeMode.AUTO
        set(value) {
            val previous = field
            field = value
            // Only colors still at 0 or at the previous mode's palette take the new mode's palette,
            // so explicitly set ids win.
            if (titleTextColorResId == 0 || titleTextColorResId == previous.titleTextColor) {
                applyTitleTextColor()
            }
            if (iconTintResId == 0 || iconTintResId == previous.iconsColor) {
                applyIconTint()
            }
            if (subtitle1TextColorResId == 0 || subtitle1TextColorResId == previous.subtitleTextColor) {
                applySubtitle1TextColor()
            }
            if (subtitle1IconTintResId == 0 || subtitle1IconTintResId == previous.iconsColor) {
                applySubtitle1IconTint()
            }
        }

    /**
     * Inflation must come first, because every setter called from initAttributes goes through
     * binding.
     */
    init {
        View.inflate(context, R.layout.view_action, this)
        initAttributes(attrs)
        clickEnabled = true
    }

    /**
     * Reads attributes by raw styleable indices 0 to 9. These must match the ActionView
     * declare-styleable. Clickability defaults to true when attribute 3 is absent.
     */
    private fun initAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.ActionView).apply {
            setClickEnabled(getBoolean(3, true))

            titleText = getString(8)
            titleTextColorResId = getResourceId(9, 0)

            iconResId = getResourceId(1, 0)
            iconTintResId = getResourceId(2, 0)

            subtitle1Text = getString(4)
            subtitle1TextColorResId = getResourceId(5, 0)

            subtitle1IconResId = getResourceId(6, 0)
            subtitle1IconTintResId = getResourceId(7, 0)

            // Assigned last, so the mode sees which colours the attributes left at 0. Setting it
            // first would let those later zero assignments clear the palette colours. The int
            // indexes values() directly, so it must be 0, 1 or 2.
            displayMode = ThemeMode.values()[getInt(0, ThemeMode.AUTO.ordinal)]
        }.recycle()
    }

    fun clicks(): Observable<Unit> =
        binding.root.clicks()

    /**
     * Each apply function goes through its property setter, so the view updates too. displayMode
     * calls these for the colours it takes over. Callers can also use them to replace an explicit
     * colour with the current mode's.
     */
    fun applySubtitle1TextColor() {
        subtitle1TextColorResId = displayMode.subtitleTextColor
    }

    fun applyTitleTextColor() {
        titleTextColorResId = displayMode.titleTextColor
    }

    fun applyIconTint() {
        iconTintResId = displayMode.iconsColor
    }

    fun applySubtitle1IconTint() {
        subtitle1IconTintResId = displayMode.iconsColor
    }

    fun setClickEnabled(enabled: Boolean) {
        clickEnabled = enabled
        binding.root.isClickable = enabled
        binding.root.isFocusable = enabled
    }
}
