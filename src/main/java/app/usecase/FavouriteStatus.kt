/*
 * Maps the favourites list to whether one product is faved.
 */
package app.usecase

import io.reactivex.Single

internal fun FavouritesSource.observeFaved(productId: String): Single<Boolean> {
    return singleOne(GetFavouritesParam(false, false)).map { it.isFaved(productId) }
}
