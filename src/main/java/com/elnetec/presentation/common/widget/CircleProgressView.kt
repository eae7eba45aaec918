/*
 * Draws a full track circle and, over it, an arc whose sweep is the progress share of 360 degrees.
 * setProgress jumps to a value, while setProgressPercentWithAnimation moves there over 300 ms.
 * Both clamp to 0..100 and cancel any running animator first, so two animators never write to
 * progress at the same time.
 */
package com.elnetec.presentation.common.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import app.ext.dpToPx
import app.ext.getColorRes
import com.elnetec.R

/**
 * A ring that fills clockwise from the top with the progress, in percent (0 to 100).
 */
class CircleProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokeWidth = context.dpToPx(4f).toFloat()
    private val trackPaint = ringPaint(context.getColorRes(R.color.themed_attachment_progress_bg))
    private val progressPaint = ringPaint(context.getColorRes(R.color.themed_accent))
    private val ring = RectF()
    private var progress = 0f
    private var animator: ValueAnimator? = null

    private fun ringPaint(color: Int) = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = this@CircleProgressView.strokeWidth
        strokeCap = Paint.Cap.ROUND
        this.color = color
    }

    /** Shows the progress at once, stopping a running animation. */
    fun setProgress(percent: Float) {
        animator?.cancel()
        progress = percent.coerceIn(0f, 100f)
        invalidate()
    }

    /** Moves the ring from the shown progress to percent. */
    fun setProgressPercentWithAnimation(percent: Float) {
        animator?.cancel()
        // The animation starts from the shown progress, which may be a mid-animation value left by
        // the cancelled animator.
        animator = ValueAnimator.ofFloat(progress, percent.coerceIn(0f, 100f)).apply {
            duration = 300
            addUpdateListener {
                progress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The stroke is centred on the oval's edge, so insetting by half its width keeps it inside
        // the view. A 4 dp stroke sits 2 dp in from each side.
        val inset = strokeWidth / 2
        ring.set(inset, inset, width - inset, height - inset)
        canvas.drawOval(ring, trackPaint)
        // -90 starts the arc at the top. For example, progress 25 gives a 90 degree sweep that
        // ends at the right.
        canvas.drawArc(ring, -90f, 360f * progress / 100f, false, progressPaint)
    }

    override fun onDetachedFromWindow() {
        // Stops the animator so it no longer invalidates a view that is off the window.
        animator?.cancel()
        super.onDetachedFromWindow()
    }
}
