/*
 * Forbidden-resource case of PlayerException, keeping the PlaybackException and the MediaRequest
 * that was refused.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException
import app.media.source.MediaRequest

data class ResourceForbiddenPlayerException(
    override val playbackException: PlaybackException,
    override val playRequest: MediaRequest
) : PlayerException(playbackException, playRequest)
