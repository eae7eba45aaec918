package app.usecase

import app.batch.SingleBatch
import io.reactivex.Single

/**
 * [GetAudiobookLicenseInfoInteractor] returns a use case which returns
 * [AudiobookLicenseInfo] for supplied audiobookId.
 */
interface GetAudiobookLicenseInfoInteractor : SingleBatch<GetAudiobookLicenseInfoParam, AudiobookLicenseInfo>
