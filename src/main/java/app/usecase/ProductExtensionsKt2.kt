package app.usecase

import io.reactivex.Completable

/**
 * Wraps the product id in a ProductRequest for create.
 */
fun PlaybackRequestHandler.requestByProductId(productId: String): Completable {
    return create(ProductRequest(productId))
}
