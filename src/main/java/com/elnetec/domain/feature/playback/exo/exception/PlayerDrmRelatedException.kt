/*
 * DRM case of PlayerException that adds the keyId of the affected key to the playback error and
 * its request.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException
import app.media.source.MediaRequest

data class PlayerDrmRelatedException(
    override val playbackException: PlaybackException,
    override val playRequest: MediaRequest,
    val keyId: String
) : PlayerException(playbackException, playRequest)
