package app.usecase

import app.batch.CompletableBatch

/**
 * Declares no members; it only fixes RemoveFamilyParam as the batch parameter.
 */
interface AudiobookQueryUseCase : CompletableBatch<RemoveFamilyParam>
