package app.usecase

import app.batch.CompletableBatch

/**
 * Declares no members; it only fixes AudiobookQueryParam as the batch parameter.
 */
interface AudiobookQueryUseCase : CompletableBatch<AudiobookQueryParam>
