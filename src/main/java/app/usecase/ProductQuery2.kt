package app.usecase

import app.batch.CompletableBatch

/**
 * Completable batch over ProductQueryParam; adds nothing beyond CompletableBatch.
 */
interface ProductQuery2 : CompletableBatch<ProductQueryParam>
