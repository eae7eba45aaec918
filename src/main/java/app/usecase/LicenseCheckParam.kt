package app.usecase

/**
 * The audiobook whose licence is checked.
 */
data class LicenseCheckParam(val audiobookId: String)
