/*
 * Carries a key id and the raw license request bytes.
 */
package app.usecase

data class RequestDrmLicenseParam(val keyId: String, val licenseRequest: ByteArray)
