package com.elnetec.domain.error.exception

/**
 * An error occurred during downloading of a DRM license.
 */
data class DrmLicenseDownloadException(override val cause: Throwable) : Exception(cause)
