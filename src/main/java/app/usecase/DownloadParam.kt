package app.usecase

/**
 * One media URI to queue for download.
 */
data class DownloadParam(val mediaUri: String)
