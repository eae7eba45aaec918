/*
 * Player failure from a position discontinuity that has no PlaybackException, so its cause is null
 * and isDrmRelated is false.
 */
package com.elnetec.domain.feature.playback.exo.exception

import app.media.source.MediaRequest

data class PositionDiscontinuitySourceError(override val playRequest: MediaRequest) :
    PlayerException(null, playRequest)
