package com.elnetec.domain.error.exception

/**
 * The audiobook is not available in the user's country; the type alone signals it.
 */
class GeorestrictionException : Exception()
