package com.elnetec.domain.error.exception

/**
 * Error type that occurs when a DRM license was denied by the license server.
 */
class LicenseRequestDeniedException(override val cause: Throwable) : Exception(cause)
