package app.usecase

import app.batch.CompletableBatch

/**
 * [ToggleFavouriteInteractor] returns a use case which can return [Completable].
 */
interface ToggleFavouriteInteractor : CompletableBatch<ToggleFavouriteParam>
