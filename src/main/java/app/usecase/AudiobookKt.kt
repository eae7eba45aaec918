package app.usecase

/**
 * Shorthand that wraps the id in LicenseCheckParam and calls completeOne.
 */
fun SingleParamInteractor.checkLicense(audiobookId: String) =
    completeOne(LicenseCheckParam(audiobookId))
