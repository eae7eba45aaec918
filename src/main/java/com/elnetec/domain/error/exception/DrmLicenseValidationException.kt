package com.elnetec.domain.error.exception

/**
 * An error occurred during validation of a DRM license.
 */
data class DrmLicenseValidationException(override val cause: Throwable) : Exception(cause)
