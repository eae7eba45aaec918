package app.usecase

import app.batch.CompletableBatch

/**
 * Named CompletableBatch for AudiobookIdParam; it adds no members.
 */
interface ActivationMethodsUseCase : CompletableBatch<AudiobookIdParam>
