/*
 * Gives each kind of product list the sort types it offers and the one it starts with. The init
 * check runs once per constant when the enum loads, and it throws IllegalStateException if a
 * default is missing from its list.
 */
package app.model

import com.elnetec.data.memory.entity.enums.SortType

enum class ProductListType(
    val availableSortTypes: List<SortType>,
    val defaultSortType: SortType
) {
    CATEGORY(
        availableSortTypes = mutableListOf(
            SortType.DEFAULT,
            SortType.BY_RATING,
            SortType.NEWEST,
            SortType.ALPHABETICALLY
        ),
        defaultSortType = SortType.DEFAULT
    ),

    /**
     * SHELF alone defaults to ADDED_AT, and it offers AUTHOR instead of DEFAULT, BY_RATING and
     * NEWEST.
     */
    SHELF(
        availableSortTypes = mutableListOf(
            SortType.ADDED_AT,
            SortType.ALPHABETICALLY,
            SortType.AUTHOR
        ),
        defaultSortType = SortType.ADDED_AT
    ),

    PACK(
        availableSortTypes = mutableListOf(
            SortType.DEFAULT,
            SortType.BY_RATING,
            SortType.NEWEST,
            SortType.ALPHABETICALLY
        ),
        defaultSortType = SortType.DEFAULT
    ),

    PRODUCT_LIST(
        availableSortTypes = mutableListOf(
            SortType.DEFAULT,
            SortType.BY_RATING,
            SortType.NEWEST,
            SortType.ALPHABETICALLY
        ),
        defaultSortType = SortType.DEFAULT
    );

    init {
        check(availableSortTypes.contains(defaultSortType))
    }
}
