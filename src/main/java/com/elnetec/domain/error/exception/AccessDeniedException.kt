package com.elnetec.domain.error.exception

/**
 * The API refused the audiobook because access was revoked; the type alone signals it.
 */
class AccessDeniedException : Exception()
