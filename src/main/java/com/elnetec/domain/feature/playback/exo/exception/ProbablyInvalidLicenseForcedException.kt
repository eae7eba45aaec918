/*
 * Player exception for a play request whose license is probably invalid, carrying the affected key
 * id.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.elnetec.domain.feature.playback.media.request.PlayRequest

class ProbablyInvalidLicenseForcedException(
        override val playRequest: PlayRequest,
        val keyId: String
) : PlayerException(null, playRequest)
