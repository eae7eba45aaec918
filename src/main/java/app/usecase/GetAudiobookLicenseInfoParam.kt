/*
 * Input for the license info lookup, with forceRefresh chosen by the caller.
 */
package app.usecase

data class GetAudiobookLicenseInfoParam(
		val audiobookId: String,
		val forceRefresh: Boolean)
