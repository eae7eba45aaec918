package com.elnetec.presentation.common.widget.recyclerview

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager

import unnamed.RecyclerViewState

/**
 * Returns a constant from i1, whatever RecyclerViewState is passed.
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
    override fun i1(state: RecyclerViewState): Int =
        when (preCacheSizeOverride > 0) {
            true -> preCacheSizeOverride
            false -> defaultPreCacheSize
        }
}
