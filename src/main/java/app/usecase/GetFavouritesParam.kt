package app.usecase

/**
 * Fetch options for favourites; both flags default to false when omitted.
 */
data class GetFavouritesParam(val forceRefresh: Boolean = false, val getProducts: Boolean = false)
