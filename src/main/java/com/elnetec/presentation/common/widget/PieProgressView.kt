/*
 * Draws a circular outline with a filled pie wedge whose angle follows progress, and redraws
 * whenever progress is set. Colors and stroke width are read from XML attributes at construction,
 * and one color paints both the wedge and the outline. The drawing rectangle is recomputed in
 * onSizeChanged, so it stays empty until the view has been laid out.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ext.dpToPx
import app.ext.getColorRes
import com.elnetec.R

class PieProgressView(context: Context, attrs: AttributeSet) : View(context, attrs) {

    var progress = 0f
        set(value) {
            field = value
            invalidate()
        }
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    internal val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        initAttributes(context, attrs, -1, -1)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.PieProgressView, defStyleAttr, defStyleRes)
        try {
            // The color attribute is read as a plain integer, falling back to the white color
            // resource.
            val progressColor = attributes.getInt(R.styleable.PieProgressView_progressColor, context.getColorRes(R.color.white))
            val progressStrokeWidth = attributes.getDimension(R.styleable.PieProgressView_progressStrokeWidth, context.dpToPx(2f).toFloat())
            fillPaint.color = progressColor
            strokePaint.apply {
                color = progressColor
                style = Paint.Style.STROKE
                strokeWidth = progressStrokeWidth
            }
        } finally {
            attributes.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // The radius is half the width minus the stroke width; a 100 px wide view with a 4 px
        // stroke gives 46 px.
        canvas.drawCircle(rect.centerX(), rect.centerY(), (width / 2 - strokePaint.strokeWidth), strokePaint)
        // The sweep starts at 270 degrees, the top, and grows clockwise by 3.6 degrees per unit.
        // Progress 100 is a full circle and 25 a quarter, and useCenter makes the shape a wedge
        // rather than a bare arc.
        canvas.drawArc(rect, 270f, (3.6 * progress).toFloat(), true, fillPaint)
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The sizes from the specs are taken as they are, whatever the measure mode.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), View.MeasureSpec.getSize(heightMeasureSpec))
    }

    // View bounds inset by the stroke width
    private val rect: RectF = RectF()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val inset = strokePaint.strokeWidth
        rect.set(inset, inset, w - inset, h - inset)
    }
}
