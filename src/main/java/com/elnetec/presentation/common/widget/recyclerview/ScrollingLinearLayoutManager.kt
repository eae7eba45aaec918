/*
 * Makes smooth scrolls to a position last about a fixed duration, whatever the distance.
 * smoothScrollToPosition estimates the pixel distance from the first visible child's height, and
 * the inner scroller scales each chunk's time so the whole estimate takes duration milliseconds.
 */
package com.elnetec.presentation.common.widget.recyclerview

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ScrollingLinearLayoutManager(
    context: Context,
    orientation: Int,
    reverseLayout: Boolean,
    private val duration: Int
) : LinearLayoutManager(context, orientation, reverseLayout) {

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        // With no laid-out children there is nothing to measure, so no scroll starts.
        val firstItem = recyclerView.getChildAt(0) ?: return
        val sizeOfItems = firstItem.height
        // Assumes every item has the first child's height; height 100, from position 2 to 7, gives
        // 500 pixels.
        val distanceInPixels = abs(sizeOfItems * (recyclerView.getChildLayoutPosition(firstItem) - position))
        // When the first child is already the target, its offset is the distance left to scroll.
        val calculatedDistanceInPixels = if (distanceInPixels == 0) abs(firstItem.y).toInt() else distanceInPixels
        val scroller = DistanceSmoothScroller(recyclerView.context, calculatedDistanceInPixels).apply {
            targetPosition = position
        }
        startSmoothScroll(scroller)
    }

    private inner class DistanceSmoothScroller(context: Context, distanceInPixels: Int) : LinearSmoothScroller(context) {

        private val distance: Float = distanceInPixels.toFloat()

        /**
         * Time grows with dx's share of the estimate; with duration 300 and distance 500, dx 250
         * takes 150 ms.
         */
        override fun calculateTimeForScrolling(dx: Int): Int = (duration * (dx / distance)).toInt()

        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ScrollingLinearLayoutManager.computeScrollVectorForPosition(targetPosition)
        }
    }
}
