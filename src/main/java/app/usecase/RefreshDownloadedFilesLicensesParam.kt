package app.usecase

/**
 * Parameter holding only the forceRefresh flag.
 */
data class RefreshDownloadedFilesLicensesParam(val forceRefresh: Boolean)
