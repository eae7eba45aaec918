/*
 * Builds a DeleteAudiobooksMediaParam, with georestriction handling off and a null source by
 * default, and runs completeOne.
 */
package app.usecase

import app.model.EntryPoint2
import io.reactivex.Completable

fun OtherParamsInteractor.deleteAudiobooksMedia(
		audiobookId: String,
		isHandlingGeorestriction: Boolean = false,
		source: EntryPoint2? = null): Completable {
	return completeOne(DeleteAudiobooksMediaParam(audiobookId, isHandlingGeorestriction, source))
}
