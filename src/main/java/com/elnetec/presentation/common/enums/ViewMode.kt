/*
 * Pairs the list and grid layouts with their drawable icons, and flips between the two.
 */
package com.elnetec.presentation.common.enums

import androidx.annotation.DrawableRes
import com.elnetec.R

enum class ViewMode(
    @DrawableRes val icon: Int,
) {

    LIST(R.drawable.vic_view_list),
    GRID(R.drawable.vic_view_grid);

    fun inverted() = if (this == LIST) {
        GRID
    } else {
        LIST
    }
}
