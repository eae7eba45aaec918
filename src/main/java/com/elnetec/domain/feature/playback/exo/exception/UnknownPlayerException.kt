/*
 * Unknown case of PlayerException, holding the PlaybackException and the failed MediaRequest;
 * isDrmRelated still inspects it.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException
import app.media.source.MediaRequest

data class UnknownPlayerException(
    override val playbackException: PlaybackException,
    override val playRequest: MediaRequest
) : PlayerException(playbackException, playRequest)
