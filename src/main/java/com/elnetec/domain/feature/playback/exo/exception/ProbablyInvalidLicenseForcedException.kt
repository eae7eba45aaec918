package com.elnetec.domain.feature.playback.exo.exception

import app.media.source.MediaRequest

/**
 * Carries keyId alongside the request; no underlying cause is passed.
 */
class ProbablyInvalidLicenseForcedException(
        override val playRequest: MediaRequest,
        val keyId: String
) : PlayerException(null, playRequest)
