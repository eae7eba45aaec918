/*
 * Builds a rectangle at the origin the size of the pie view minus its stroke width, read fresh on
 * each call.
 */
package com.elnetec.presentation.common.widget

import android.graphics.RectF

internal class PieRectFactory(private val pieProgressView: PieProgressView) : () -> RectF {

    override fun invoke() = RectF(
        0f,
        0f,
        pieProgressView.width.toFloat() - pieProgressView.strokePaint.strokeWidth,
        pieProgressView.height.toFloat() - pieProgressView.strokePaint.strokeWidth
    )
}
