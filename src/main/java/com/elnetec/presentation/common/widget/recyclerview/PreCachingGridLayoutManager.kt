package com.elnetec.presentation.common.widget.recyclerview

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Returns a constant from getExtraLayoutSpace, whatever RecyclerView.State is passed.
 */
class PreCachingGridLayoutManager(
    context: FragmentActivity,
    spanCount: Int,
) : GridLayoutManager(context, spanCount) {
    private val defaultPreCacheSize = 600
    /**
     * Fixed at -1, so the branch below always picks the default of 600.
     */
    private val preCacheSizeOverride = -1

    // A positive override wins over the default pre-cache size.
    override fun getExtraLayoutSpace(state: RecyclerView.State): Int =
        when (preCacheSizeOverride > 0) {
            true -> preCacheSizeOverride
            false -> defaultPreCacheSize
        }
}
