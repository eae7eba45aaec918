package app.usecase

import app.batch.CompletableBatch
import io.reactivex.Completable

/**
 * [KidsCodeInteractor] returns a use case which can return [Completable].
 */
interface KidsCodeInteractor : CompletableBatch<SavePlaybackTimeRequest>
