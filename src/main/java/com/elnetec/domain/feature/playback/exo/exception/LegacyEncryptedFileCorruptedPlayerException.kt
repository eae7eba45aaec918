package com.elnetec.domain.feature.playback.exo.exception

import app.media.source.MediaRequest

/**
 * Passes no cause to PlayerException; only the play request describes the failure.
 */
class LegacyEncryptedFileCorruptedPlayerException(
        override val playRequest: MediaRequest
) : PlayerException(null, playRequest)
