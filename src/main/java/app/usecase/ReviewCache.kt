/*
 * Completable batch work that takes AccessResult values as parameters.
 */
package app.usecase

import app.batch.CompletableBatch

interface ReviewCache : CompletableBatch<AccessResult>
