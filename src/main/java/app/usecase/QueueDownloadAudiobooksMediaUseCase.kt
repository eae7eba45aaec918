package app.usecase

import app.batch.CompletableBatch

/**
 * A Completable batch whose input is a QueueDownloadParam.
 */
interface QueueDownloadAudiobooksMediaUseCase : CompletableBatch<QueueDownloadParam>
