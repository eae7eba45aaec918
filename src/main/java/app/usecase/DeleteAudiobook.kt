package app.usecase

import io.reactivex.Completable

/**
 * Wraps the id in DeleteAudiobookParam and calls the member completeOne.
 */
fun GetUsedMediaContainerInteractor.deleteAudiobook(audiobookId: String): Completable {
	return completeOne(DeleteAudiobookParam(audiobookId))
}
