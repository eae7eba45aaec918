package app.usecase

import app.batch.CompletableBatch
import yd.Completable

/**
 * [KidsCodeInteractor] returns a use case which can return [Completable].
 */
interface KidsCodeInteractor : CompletableBatch<SavePlaybackTimeRequest>
