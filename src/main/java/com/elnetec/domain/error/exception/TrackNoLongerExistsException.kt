package com.elnetec.domain.error.exception

/**
 * A track of the audiobook is gone from the API; the type alone signals it.
 */
class TrackNoLongerExistsException : Exception()
