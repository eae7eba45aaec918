package app.usecase

import app.batch.CompletableBatch

/**
 * Completable batch over ProductRequest; adds nothing beyond CompletableBatch.
 */
interface PlaybackRequestHandler : CompletableBatch<ProductRequest>
