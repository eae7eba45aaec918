/*
 * A player error holding only the PlayRequest, with null passed as the playback exception.
 */
package com.elnetec.domain.feature.playback.exo.exception

import unnamed.PlayRequest

data class PositionDiscontinuitySourceException(
    val playRequest: PlayRequest,
) : PlayerException(null, playRequest)
