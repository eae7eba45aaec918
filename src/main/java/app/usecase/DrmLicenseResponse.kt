package app.usecase

/**
 * The raw license bytes that the licence server returned for one key request.
 */
class DrmLicenseResponse(val license: ByteArray)
