package app.usecase

import app.batch.CompletableBatch

/**
 * Adds no members. It only fixes CompletableBatch's input type to DeleteMediaParam.
 */
interface PlaybackUseCase : CompletableBatch<DeleteMediaParam>
