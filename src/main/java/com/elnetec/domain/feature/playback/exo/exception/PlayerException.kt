/*
 * Sealed base of player failures: each subclass pairs a MediaRequest with the ExoPlayer
 * PlaybackException behind it, which also becomes the Exception cause. Because it is sealed, its
 * subclasses stay in this package and module, so a when over them can be exhaustive.
 */
package com.elnetec.domain.feature.playback.exo.exception

import android.media.MediaCodec
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.drm.KeysExpiredException
import app.media.source.MediaRequest

sealed class PlayerException(
    open val playbackException: PlaybackException?,
    open val playRequest: MediaRequest
) : Exception(playbackException) {

    /**
     * Computed once on first read. True when the error code is DRM license expired, or when the
     * cause or the cause's cause is a KeysExpiredException or a CryptoException with ERROR_NO_KEY
     * or ERROR_KEY_EXPIRED. A deeper cause or a null playbackException gives false.
     */
    val isDrmRelated by lazy {
        when {
            playbackException?.errorCode == PlaybackException.ERROR_CODE_DRM_LICENSE_EXPIRED -> true
            playbackException?.cause is KeysExpiredException -> true
            playbackException?.cause?.cause is KeysExpiredException -> true
            playbackException?.cause is MediaCodec.CryptoException && (playbackException?.cause as MediaCodec.CryptoException).errorCode == MediaCodec.CryptoException.ERROR_NO_KEY -> true
            playbackException?.cause is MediaCodec.CryptoException && (playbackException?.cause as MediaCodec.CryptoException).errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED -> true
            playbackException?.cause?.cause is MediaCodec.CryptoException && (playbackException?.cause?.cause as MediaCodec.CryptoException).errorCode == MediaCodec.CryptoException.ERROR_NO_KEY -> true
            playbackException?.cause?.cause is MediaCodec.CryptoException && (playbackException?.cause?.cause as MediaCodec.CryptoException).errorCode == MediaCodec.CryptoException.ERROR_KEY_EXPIRED -> true
            else -> false
        }
    }
}
