package app.usecase

/**
 * Shorthand that wraps the id in LicenseCheckParam and calls create.
 */
fun SingleParamInteractor<LicenseCheckParam>.checkLicense(audiobookId: String) =
    create(LicenseCheckParam(audiobookId))
