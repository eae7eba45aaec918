/*
 * Holds a PlaybackException with the PlayRequest it came from; both go straight to
 * PlayerException's constructor.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.google.android.exoplayer2.PlaybackException

import unnamed.PlayRequest

data class ResourceFromLegacyS3MediaServerException(
    override val playbackException: PlaybackException,
    val playRequest: PlayRequest,
) : PlayerException(playbackException, playRequest)
