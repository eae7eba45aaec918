package com.elnetec.domain.error.exception

/**
 * No more audiobooks may be kept offline; the type alone signals it.
 */
class AudiobookOfflineLimitExceededException : Exception()
