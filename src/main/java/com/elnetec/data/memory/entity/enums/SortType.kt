/*
 * Ties each sort option to its menu item id, query parameter value, display string resource,
 * analytics label and sort direction. A selected menu item is turned back into its option by
 * matching the item id.
 */
package com.elnetec.data.memory.entity.enums

import com.elnetec.R

enum class SortType(val menuItemId: Int, val paramValue: String, val stringRes: Int, val analyticsLabel: String, val orderType: OrderType?) {
    /**
     * DEFAULT carries no order type, while the other options sort by their field in ascending or
     * descending order.
     */
    DEFAULT(R.id.sort_default, "default", R.string.sort_default, "default", null),
    BY_RATING(R.id.sort_by_rating, "rating", R.string.sort_by_rating, "rating", OrderType.DESCENDING),
    NEWEST(R.id.sort_newest, "published_at", R.string.sort_newest, "published_at", OrderType.DESCENDING),
    ALPHABETICALLY(R.id.sort_alphabetically, "name", R.string.sort_alphabetically, "name", OrderType.ASCENDING),
    ADDED_AT(R.id.sort_added_at, "added_at", R.string.sort_added_at, "added_at", OrderType.DESCENDING),
    AUTHOR(R.id.sort_author, "author", R.string.sort_author, "author", OrderType.ASCENDING);

    companion object {
        fun from(menuItemId: Int): SortType? {
            // Returns null when no option has this menu item id, so the caller must handle ids
            // that are not sort entries.
            return SortType.values().find { it.menuItemId == menuItemId }
        }
    }
}
