package app.usecase

import yd.Completable

/**
 * Wraps the id in DeleteAudiobookParam and calls the member deleteAudiobook.
 */
fun GetUsedMediaContainerInteractor.deleteAudiobook(audiobookId: String): Completable {
	return deleteAudiobook(DeleteAudiobookParam(audiobookId))
}
