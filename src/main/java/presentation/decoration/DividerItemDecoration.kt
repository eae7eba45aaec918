/*
 * Draws a divider drawable before each item in a list that uses LinearLayoutManager, either
 * vertical or horizontal. getItemOffsets reserves a gap equal to the drawable's intrinsic size on
 * the top or left of each positioned item. onDrawOver then paints the drawable into that gap and
 * skips the leading header positions. The orientation is read from the layout manager once and
 * cached.
 */
package presentation.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ext.getDimensionPixels
import app.ext.getDrawableCompat
import timber.log.Timber

class DividerItemDecoration(
    private val context: Context,
    private val dividerResId: Int,
    private val headersCount: Int = 0
) : RecyclerView.ItemDecoration() {


    private var startInset = 0
    private var endInset = 0

    /**
     * The !! throws during construction if the resource yields no drawable.
     */
    private var divider: Drawable = context.getDrawableCompat(dividerResId)!!

    /**
     * -1 means not yet resolved.
     */
    private var orientation: Int = -1

    /**
     * Throws for any other layout manager; once cached, a later change of layout manager is not
     * picked up.
     */
    private fun resolveOrientation(parent: RecyclerView): Int {
        if (orientation == -1) {
            orientation = when {
                parent.layoutManager is LinearLayoutManager -> (parent.layoutManager as LinearLayoutManager).orientation
                else -> throw IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager."
                )
            }
        }
        return orientation
    }

    /**
     * Used only in vertical lists, to pull the divider's left end in.
     */
    fun setStartInset(inset: Int) {
        startInset = context.getDimensionPixels(inset)
    }

    fun setEndInset(inset: Int) {
        endInset = context.getDimensionPixels(inset)
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val childPosition = parent.getChildAdapterPosition(view)
        // Items without an adapter position, such as ones being removed, get no offset.
        if (childPosition == RecyclerView.NO_POSITION) {
            return
        }

        if (orientation == -1) {
            resolveOrientation(parent)
        }

        // The gap is reserved for header positions too, although no divider is drawn in it.
        if (orientation == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.intrinsicHeight
        } else {
            outRect.left = divider.intrinsicWidth
        }
    }


    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (orientation == -1) {
            resolveOrientation(parent)
        }

        val dividerSize: Int
        var left: Int
        var top = 0
        var right = 0
        var bottom = 0

        if (orientation == LinearLayoutManager.VERTICAL) {
            dividerSize = divider.intrinsicHeight
            left = parent.paddingLeft + startInset
            right = parent.width - endInset - parent.paddingRight
        } else {
            dividerSize = divider.intrinsicWidth
            // left and right are set per child below; only top and bottom are fixed, by the
            // padding.
            left = 0
            top = parent.paddingTop
            bottom = parent.height - parent.paddingBottom
        }

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            val params = child.layoutParams as RecyclerView.LayoutParams

            // Header items get no divider
            if (position <= headersCount) {
                continue
            }

            if (orientation == LinearLayoutManager.VERTICAL) {
                // Puts the divider just above the child's top margin, filling the gap that
                // getItemOffsets reserved.
                top = child.top - params.topMargin - dividerSize
                bottom = top + dividerSize
            } else {
                left = child.left - params.leftMargin - dividerSize
                right = left + dividerSize
            }
            // Builds the log string only when a Timber tree is planted.
            if (Timber.treeCount > 0) {
                Timber.d("left $left top $top right $right bottom $bottom")
            }
            divider.setBounds(left, top, right, bottom)
            divider.draw(c)
        }
    }


}
