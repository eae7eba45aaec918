/*
 * Draws a thin horizontal progress bar with highlighted segments on top. The setters store the
 * fraction played, an array of segment lists and which list to use. On each draw, these are read
 * to paint the full track, then the played part, then each segment of the chosen list split at the
 * played point.
 */
package app.progress2

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable

import com.elnetec.R

import app.ext.dpToPx
import app.ext.getColorRes

class SegmentedProgressDrawable(
    private val context: Context
) : Drawable() {
    private val progressPaint = Paint().apply { color = context.getColorRes(R.color.white) }
    private val trackPaint = Paint().apply { color = context.getColorRes(R.color.white_a20) }
    private val playedPaint =
        Paint().apply { color = context.getColorRes(R.color.themed_attachment_progress_bg) }
    private val remainingPaint =
        Paint().apply { color = context.getColorRes(R.color.themed_attachment_progress_bg_a38) }


    /**
     * Half of the 3.5dp bar thickness, so the bar is centred on the vertical middle of the bounds.
     */
    private val halfHeight = context.dpToPx(3.5f) / 2

    private var progress: Float = 0F
    private var segments: Array<List<ClosedFloatingPointRange<Float>>> = emptyArray()
    private var index: Int = 0

    fun setIndex(index: Int) {
        this.index = index
    }

    fun setProgress(progress: Float) {
        this.progress = progress
    }

    fun setSegments(segments: Array<List<ClosedFloatingPointRange<Float>>>) {
        this.segments = segments
    }

    override fun draw(canvas: Canvas) {
        val width = bounds.width()
        val y = bounds.centerY()
        val yMin = y - halfHeight
        val yMax = y + halfHeight
        // Progress is a fraction of the width: with a width of 200 and a progress of 0.4, the
        // pivot is x = 80.
        val pivot = (progress * width).toInt()

        canvas.drawRect(Rect(bounds.left, yMin, bounds.right, yMax), trackPaint)
        canvas.drawRect(Rect(bounds.left, yMin, pivot, yMax), progressPaint)

        // An index outside the array gives null, so only the track and the progress are drawn.
        val trackSegments: List<ClosedFloatingPointRange<Float>>? = segments.getOrNull(index)

        trackSegments?.forEach { segment ->
            val segmentMinX = (segment.start * bounds.width()).toInt()
            val segmentMaxX = (segment.endInclusive * bounds.width()).toInt()

            when {
                segmentMaxX <= pivot -> {
                    canvas.drawRect(Rect(segmentMinX, yMin, segmentMaxX, yMax), playedPaint)
                }
                segmentMinX >= pivot -> {
                    canvas.drawRect(Rect(segmentMinX, yMin, segmentMaxX, yMax), remainingPaint)
                }
                // Reached only when the pivot lies strictly inside the segment; in the 60..100
                // example with pivot 80, 60..80 is drawn as played and 80..100 as remaining.
                pivot in segmentMinX..(segmentMaxX - 1) -> {
                    val rectA = Rect(segmentMinX, yMin, pivot, yMax)
                    val rectB = Rect(pivot, yMin, segmentMaxX, yMax)
                    canvas.drawRect(rectA, playedPaint)
                    canvas.drawRect(rectB, remainingPaint)
                }
            }
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
