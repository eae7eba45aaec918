package app.usecase

import yd.Single

/**
 * Wraps the arguments in GetAudiobookLicenseInfoParam; forceRefresh defaults to false.
 */
fun GetAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(
		audiobookId: String,
		forceRefresh: Boolean = false): Single<AudiobookLicenseInfo> {
	return execute(GetAudiobookLicenseInfoParam(audiobookId, forceRefresh))
}
