/*
 * Snaps items to the start edge as GravitySnapHelper does, but stops half the item padding short,
 * so the gap before the snapped item stays visible.
 */
package presentation.decoration

import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper

class OffsetSnapHelper(private val itemPaddingDecorationInPx: Int) : GravitySnapHelper(Gravity.START) {

    override fun calculateDistanceToFinalSnap(
        layoutManager: RecyclerView.LayoutManager,
        targetView: View
    ): IntArray {
        return super
            .calculateDistanceToFinalSnap(layoutManager, targetView)!!
            .apply {
                // With 16 px padding the x distance shrinks by 8; integer division drops the
                // remainder for odd values.
                this[0] = this[0] - itemPaddingDecorationInPx / 2
            }
    }
}
