/*
 * Parameter holder with a single forceRefresh flag for refreshing downloaded licenses.
 */
package app.usecase

data class RefreshDownloadedLicensesParam(val forceRefresh: Boolean)
