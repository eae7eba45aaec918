package com.elnetec.domain.error.exception

/**
 * The audiobook was withdrawn from the catalogue; the type alone signals it.
 */
class AudiobookDisabledException : Exception()
