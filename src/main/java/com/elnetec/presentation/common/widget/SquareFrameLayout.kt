/*
 * Makes a frame layout measure as a square, based on the sizes its parent passes in. When neither
 * size is given, it measures normally and then trims the longer side. Otherwise it measures with
 * one exact square spec for both axes.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

open class SquareFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val specWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        val specHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // Both sizes are zero, as with unspecified specs: children measure freely, then a 120x80
        // result becomes 80x80.
        if (specWidth == 0 && specHeight == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            val measuredSize = measuredWidth.coerceAtMost(measuredHeight)
            setMeasuredDimension(measuredSize, measuredSize)
            return
        }
        // Use the smaller side when both are known, otherwise the only known one
        val squareSize = if (specWidth != 0 && specHeight != 0)
            specWidth.coerceAtMost(specHeight)
        else
            specWidth.coerceAtLeast(specHeight)
        // Width 300 and height 200 give 200, while width 300 and height 0 give 300. The same
        // EXACTLY spec on both axes makes the result square.
        val size = View.MeasureSpec.makeMeasureSpec(squareSize, View.MeasureSpec.EXACTLY)
        super.onMeasure(size, size)
    }
}
