package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException

import app.media.source.MediaRequest

/**
 * Overrides playbackException with the same value it hands to PlayerException, and keeps the
 * failed request.
 */
data class ResolvableUrlExpiredException(
    override val playbackException: PlaybackException,
    override val playRequest: MediaRequest,
) : PlayerException(playbackException, playRequest)
