/*
 * A data class that carries a cause, so equality and hashCode follow that cause.
 */
package com.elnetec.domain.error.exception

data class DrmLicenseDeleteException(override val cause: Throwable) : Exception()
