/*
 * Measures an image view as a square whenever the parent fixes exactly one side, copying that side
 * to the other. If the other side has an at-most bound, the copy is capped by it, so the result
 * can be non-square. When both sides or neither are exact, the normal image view measuring
 * applies.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

class SquareImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val parentWidthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        val parentHeightMode = View.MeasureSpec.getMode(heightMeasureSpec)

        // Parent knows the exact value of one dimension
        if (parentWidthMode == View.MeasureSpec.EXACTLY && parentHeightMode != View.MeasureSpec.EXACTLY) {
            val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
            // An exact width of 200 with height at most 150 gives 200x150. With an unspecified
            // height it gives 200x200.
            val heightSize = if (parentHeightMode == View.MeasureSpec.AT_MOST) {
                specWidth.coerceAtMost(View.MeasureSpec.getSize(heightMeasureSpec))
            } else {
                specWidth
            }
            setMeasuredDimension(specWidth, heightSize)
        } else if (parentHeightMode == View.MeasureSpec.EXACTLY && parentWidthMode != View.MeasureSpec.EXACTLY) {
            val specHeight = View.MeasureSpec.getSize(heightMeasureSpec)
            // An exact height of 120 with width at most 300 gives 120x120.
            val widthSize = if (parentWidthMode == View.MeasureSpec.AT_MOST) {
                specHeight.coerceAtMost(View.MeasureSpec.getSize(widthMeasureSpec))
            } else {
                specHeight
            }
            setMeasuredDimension(widthSize, specHeight)
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
