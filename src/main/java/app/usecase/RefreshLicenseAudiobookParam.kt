package app.usecase

/**
 * The DASH media whose DRM licence is fetched again.
 */
data class RefreshLicenseAudiobookParam(val audiobookId: String)
