/*
 * Groups the manifest URL, key id and refresh mode for one license request.
 */
package app.usecase

import app.model.RefreshMode

data class GetDrmLicenseParam(
		val manifestUrl: String,
		val keyId: String,
		val drmLicenseRefreshType: RefreshMode
)
