package com.elnetec.domain.feature.playback.exo.exception

import app.media.source.MediaRequest

/**
 * Passes null to PlayerException: no media3 error backs this failure, only the request.
 */
data class PositionDiscontinuitySourceException(
    override val playRequest: MediaRequest,
) : PlayerException(null, playRequest)
