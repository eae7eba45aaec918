/*
 * Parameter of PlaybackRequestHandler's completable batch, naming one product by id.
 */
package app.usecase

data class ProductRequest(val productId: String)
