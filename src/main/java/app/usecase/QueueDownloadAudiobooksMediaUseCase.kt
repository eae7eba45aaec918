package app.usecase

import app.batch.CompletableBatch

/**
 * A Completable batch whose input is a RefreshLicenseAudiobookParam.
 */
interface QueueDownloadAudiobooksMediaUseCase : CompletableBatch<RefreshLicenseAudiobookParam>
