package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView

/** A text with an icon (a vector drawable) as its compound drawable. */
class CompoundIconTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** Shows the drawable above the text, keeping the other compound drawables. */
    fun setVectorDrawableTop(@DrawableRes drawableResId: Int) {
        val drawables = compoundDrawablesRelative
        setCompoundDrawablesRelativeWithIntrinsicBounds(drawables[0], AppCompatResources.getDrawable(context, drawableResId), drawables[2], drawables[3])
    }
}
