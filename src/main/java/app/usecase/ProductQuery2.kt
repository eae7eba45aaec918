package app.usecase

import app.batch.CompletableBatch

/**
 * Completable batch over PlayProgressSyncParam; adds nothing beyond CompletableBatch.
 */
interface ProductQuery2 : CompletableBatch<PlayProgressSyncParam>
