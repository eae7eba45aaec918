package app.usecase

import app.batch.ResultProvider
import app.download2.MediaInfoMap

/**
 * Use case contract that provides a MediaInfoMap through ResultProvider.
 */
interface GetSubscriptionUseCase :
    ResultProvider<MediaInfoMap>
