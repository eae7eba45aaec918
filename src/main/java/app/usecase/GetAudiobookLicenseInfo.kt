/*
 * Wraps the audiobook id and forceRefresh, which defaults to false, into the parameter for
 * singleOne.
 */
package app.usecase

import io.reactivex.Single

fun GetAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(
		audiobookId: String,
		forceRefresh: Boolean = false): Single<AudiobookLicenseInfo> {
	return singleOne(GetAudiobookLicenseInfoParam(audiobookId, forceRefresh))
}
