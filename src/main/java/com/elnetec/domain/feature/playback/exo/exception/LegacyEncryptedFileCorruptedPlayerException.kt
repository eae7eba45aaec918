/*
 * Player exception for a play request whose legacy encrypted file is corrupted, passing null as
 * the first PlayerException argument.
 */
package com.elnetec.domain.feature.playback.exo.exception

import com.elnetec.domain.feature.playback.media.request.PlayRequest

class LegacyEncryptedFileCorruptedPlayerException(
        override val playRequest: PlayRequest
) : PlayerException(null, playRequest)
