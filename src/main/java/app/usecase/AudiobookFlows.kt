/*
 * Fetches one audiobook's media info by handing MediaInfosParam to singleOne.
 */
package app.usecase

import app.download2.MediaInfoMap
import app.optional.Optional
import io.reactivex.Single

fun PlayRequestUseCase.fetchAudiobook(audiobookId: String): Single<Optional<MediaInfoMap>> =
		singleOne(MediaInfosParam(audiobookId))
