/*
 * Adds equal padding on all four sides of each item whose adapter position is at least
 * startPositionOffset, and leaves earlier items unpadded. The secondary constructor reads the
 * padding size from a dimension resource.
 */
package presentation.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PaddingItemDecoration(private val paddingInPx: Int, private val startPositionOffset: Int) : RecyclerView.ItemDecoration() {

    constructor(context: Context, paddingResId: Int, startPositionOffset: Int = 0) : this(context.resources.getDimensionPixelSize(paddingResId), startPositionOffset)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // NO_POSITION is -1, so an item without a position fails this test for any non-negative
        // offset.
        val position = (view.layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (position >= startPositionOffset) {
            // Neighbouring padded items end up twice paddingInPx apart.
            outRect.set(paddingInPx, paddingInPx, paddingInPx, paddingInPx)
        }
    }
}
