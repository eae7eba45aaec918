package app.usecase

import io.reactivex.Completable

/**
 * Wraps the product id in a ProductRequest for completeOne.
 */
fun PlaybackRequestHandler.requestByProductId(productId: String): Completable {
    return completeOne(ProductRequest(productId))
}
