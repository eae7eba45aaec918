package app.usecase

import app.model.EntryPoint2
import yd.Completable

/**
 * Wraps the arguments in DeleteAudiobooksMediaParam; georestriction handling is off and source is
 * null by default.
 */
fun DeleteAudiobooksMediaInteractor.deleteAudiobooksMedia(
		audiobookId: String,
		isHandlingGeorestriction: Boolean = false,
		source: EntryPoint2? = null): Completable {
	return execute(DeleteAudiobooksMediaParam(audiobookId, isHandlingGeorestriction, source))
}
