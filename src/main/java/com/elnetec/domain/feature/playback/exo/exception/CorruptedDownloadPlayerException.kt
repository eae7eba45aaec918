package com.elnetec.domain.feature.playback.exo.exception

import androidx.media3.common.PlaybackException

import unnamed.PlayRequest

/**
 * Overrides playbackException with the same value it hands to PlayerException, and keeps the
 * failed request.
 */
data class CorruptedDownloadPlayerException(
    override val playbackException: PlaybackException,
    val playRequest: PlayRequest,
) : PlayerException(
        playbackException,
        playRequest,
    )
