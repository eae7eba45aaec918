package app.usecase

import app.download2.MediaInfoMap
import app.optional.Optional
import yd.v_2

/**
 * Wraps the id in MediaInfosParam; the Optional result can be empty.
 */
fun PlayRequestUseCase.fetchAudiobook(audiobookId: String): v_2<Optional<MediaInfoMap>> =
		create(MediaInfosParam(audiobookId))
