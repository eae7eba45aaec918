/*
 * Holds the switches for a product list adapter: which header and footer rows appear, plus grid,
 * ratings, actions and decoration options, all false by default. The two counters turn only the
 * header and footer flags into row counts, so the other four flags never change either count.
 */
package app.browse

/**
 * As a data class, two configs with the same flags compare equal, and copy() can change one flag
 * and keep the rest.
 */
data class ProductListAdapterConfig(
        val isShowHeaderRegister: Boolean = false,
        val isShowHeaderShelf: Boolean = false,
        val isShowHeaderJoinClub: Boolean = false,
        val isShowHeaderClub: Boolean = false,
        val isShowHeaderDownloaded: Boolean = false,
        val isShowHeaderFavourites: Boolean = false,
        val isShowHeaderClubToggle: Boolean = false,
        val isShowRecentlyPlayedLabelHeader: Boolean = false,
        val isShowRecentlyPlayedEmptyFooter: Boolean = false,
        val isShowBrowseClubFooter: Boolean = false,
        val isProductsHorizontalGridForced: Boolean = false,
        val isProductsRatingsEnabled: Boolean = false,
        val isProductsActionsEnabled: Boolean = false,
        val isDisableDecorations: Boolean = false,
) {

    /**
     * Adds one per set header flag checked below. The result is 0 to 8.
     */
    fun countVisibleHeaders(): Int {
        var counter = 0
        if (isShowHeaderRegister) counter++
        if (isShowHeaderShelf) counter++
        if (isShowHeaderJoinClub) counter++
        if (isShowHeaderClub) counter++
        if (isShowHeaderDownloaded) counter++
        if (isShowHeaderFavourites) counter++
        if (isShowHeaderClubToggle) counter++
        if (isShowRecentlyPlayedLabelHeader) counter++
        return counter
    }

    /**
     * Counts the two footer flags, giving 0 to 2; for example, only isShowBrowseClubFooter set
     * gives 1.
     */
    fun countFooters(): Int {
        var counter = 0
        if (isShowRecentlyPlayedEmptyFooter) counter++
        if (isShowBrowseClubFooter) counter++
        return counter
    }
}
