package com.elnetec.domain.error.exception

/**
 * The audiobook must be validated online before it plays offline again; the type alone signals it.
 */
class AudiobookOnlineValidationRequiredException : Exception()
