/*
 * Memberless interface binding CompletableBatch to AudiobookChange as its parameter type.
 */
package app.usecase

import app.batch.CompletableBatch

interface MediaRequestHandler : CompletableBatch<AudiobookChange>
