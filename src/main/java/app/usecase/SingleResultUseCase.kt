/*
 * Declares a CompletableBatch whose inputs are BatchParam values.
 */
package app.usecase

import app.batch.CompletableBatch

interface SingleResultUseCase : CompletableBatch<BatchParam>
