package app.usecase

import app.model.AvailabilityType
import yd.Completable

/**
 * Packs the arguments into a FullLicenseGainedParam; autoPlay is passed through unchanged.
 */
fun PlaylistUseCase.requestLicense(audiobookId: String, licenseType: AvailabilityType, autoPlay: Boolean): Completable =
    create(FullLicenseGainedParam(audiobookId, licenseType, autoPlay))
