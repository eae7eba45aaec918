/*
 * Lays out a vertical list with extra space beyond the visible area, so nearby items are created
 * before they scroll into view.
 */
package com.elnetec.presentation.common.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PreCachingLayoutManager(
        private var context: Context
) : LinearLayoutManager(context) {

    private val defaultExtraSpace = 600
    private var extraSpaceOverride = -1

    /**
     * An override of zero or less falls back to 600 pixels.
     */
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int = if (extraSpaceOverride > 0) extraSpaceOverride else defaultExtraSpace
}
