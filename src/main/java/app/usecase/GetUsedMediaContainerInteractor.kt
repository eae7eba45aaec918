package app.usecase

import app.batch.CompletableBatch

/**
 * [GetUsedMediaContainerInteractor] returns a use case which can return [Completable].
 */
interface GetUsedMediaContainerInteractor : CompletableBatch<DeleteAudiobookParam>
