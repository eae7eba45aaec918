/*
 * Lets callers request a license with loose arguments, which are packed into
 * FullLicenseGainedParam and passed to completeOne.
 */
package app.usecase

import app.model.AvailabilityType
import io.reactivex.Completable

fun PlaylistUseCase.requestLicense(audiobookId: String, licenseType: AvailabilityType, autoPlay: Boolean): Completable =
    completeOne(FullLicenseGainedParam(audiobookId, licenseType, autoPlay))
