/*
 * Connection failure case of PlayerException, carrying the ExoPlayer PlaybackException and the
 * MediaRequest whose playback failed.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException
import app.media.source.MediaRequest

data class ConnectionException(
    override val playbackException: PlaybackException,
    override val playRequest: MediaRequest
) : PlayerException(playbackException, playRequest)
