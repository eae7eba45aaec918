package app.usecase

import app.batch.CompletableBatch

/**
 * Named CompletableBatch for ActivationMethodsRequest; it adds no members.
 */
interface ActivationMethodsUseCase : CompletableBatch<ActivationMethodsRequest>
