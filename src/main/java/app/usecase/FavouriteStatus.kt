package app.usecase

import yd.v_2

/**
 * Uses both GetFavouritesParam flags false and maps each result to whether productId is faved.
 */
internal fun FavouritesSource.observeFaved(productId: String): v_2<Boolean> {
    return getFavourites(GetFavouritesParam(false, false)).y { it.isFaved(productId) }
}
