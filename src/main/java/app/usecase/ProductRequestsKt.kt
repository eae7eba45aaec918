/*
 * With FavouriteToggleInteractor, requestProduct adds the product to favourites and
 * requestProductFlagged removes it. Both pass offerUndo on unchanged.
 */
package app.usecase

import io.reactivex.Completable

fun ToggleFavouriteInteractor.requestProduct(productId: String, offerUndo: Boolean): Completable {
    return completeOne(ToggleFavouriteParam(productId, false, offerUndo))
}

fun ToggleFavouriteInteractor.requestProductFlagged(productId: String, offerUndo: Boolean): Completable {
    return completeOne(ToggleFavouriteParam(productId, true, offerUndo))
}
