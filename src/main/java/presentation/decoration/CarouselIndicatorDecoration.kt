/*
 * Draws a row of page dots over the bottom of a banner carousel RecyclerView. On each frame it
 * takes the first visible item, maps its position onto the banner count, and measures how far that
 * item has scrolled past the left edge. That fraction, eased, shrinks and fades the current dot
 * while it grows and brightens the next one. After the last dot it wraps to dot 0.
 */
package presentation.decoration

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.elnetec.R
import app.ext.dpToPx
import app.ext.getColorRes
import com.elnetec.presentation.common.widget.recyclerview.ScrollingLinearLayoutManager
import com.elnetec.presentation.screen.main.home.screen.bannercarousel.BannerCarouselAdapter

class CarouselIndicatorDecoration(context: Context) : RecyclerView.ItemDecoration() {

    private val activeColor = context.getColorRes(R.color.white)
    private val inactiveColor = context.getColorRes(R.color.white_a40)

    private val selectedRadiusGrowth = context.dpToPx(1.5f)
    private val dotRadius = context.dpToPx(3f)
    private val dotSpacing = dotRadius + context.dpToPx(8f)

    private val paint by lazy {
        Paint().apply {
            color = inactiveColor
            style = Paint.Style.FILL
        }
    }

    private val evaluator by lazy { ArgbEvaluator() }

    private val interpolator by lazy { AccelerateDecelerateInterpolator() }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(c, parent, state)

        // Draws nothing when there is no adapter or it is empty; the next line then requires a
        // BannerCarouselAdapter.
        val adapter = parent.adapter?.takeIf { it.itemCount > 0 } ?: return
        val banners = (adapter as BannerCarouselAdapter).getElementCount()
        val layoutManager = parent.layoutManager as? ScrollingLinearLayoutManager ?: return

        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        // The adapter position can exceed the banner count, so the modulo folds it back; for
        // example, position 7 with 3 banners selects dot 1.
        val firstVisibleBanner = firstVisiblePosition % banners

        val firstView = layoutManager.findViewByPosition(firstVisiblePosition) ?: return
        // The row spans banners - 1 gaps; centring that width in the parent gives the first dot's
        // x.
        val contentWidth = (banners -1) * dotSpacing
        val start = (parent.width - contentWidth) / 2

        val y = parent.height.toFloat() - dotSpacing

        // Scroll progress of the first visible banner, eased
        val position: Float = (firstView.left * -1).toFloat() / firstView.width
        val offset = interpolator.getInterpolation(position)

        // Only the current dot and the following one (wrapping) are blended; every other dot uses
        // the inactive colour at base radius.
        for (i in 0 until banners) {
            var radius = dotRadius.toFloat()
            when (i) {
                firstVisibleBanner -> {
                    radius += selectedRadiusGrowth * (1 - offset)
                    // At offset 0 this dot is fully active and dotRadius + selectedRadiusGrowth;
                    // at offset 1 it is back to inactive. The shared paint is recoloured for every
                    // dot.
                    paint.color = evaluator.evaluate(1- offset, inactiveColor, activeColor) as Int
                }
                (firstVisibleBanner + 1) % banners -> {
                    radius += selectedRadiusGrowth * offset
                    paint.color = evaluator.evaluate(offset, inactiveColor, activeColor) as Int
                }
                else -> {
                    paint.color = inactiveColor
                }
            }
            val x = start + i * dotSpacing
            c.drawCircle(x.toFloat(), y, radius, paint)
        }

    }

}
