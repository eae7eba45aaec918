package com.elnetec.presentation.common.widget.recyclerview

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** A gap of the given dimension between neighbouring items, along the list's orientation. */
class SpaceItemDecoration(context: Context, @DimenRes spaceResId: Int) : RecyclerView.ItemDecoration() {

    private val space = context.resources.getDimensionPixelSize(spaceResId)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The first item sits flush with the list's start; every later one keeps the gap before it.
        if (parent.getChildAdapterPosition(view) <= 0) return
        val vertical = (parent.layoutManager as? LinearLayoutManager)?.orientation == RecyclerView.VERTICAL
        if (vertical) outRect.top = space else outRect.left = space
    }
}
