package app.usecase

import io.reactivex.Completable

/**
 * Pauses the downloads of one audiobook (the pause button of the download control).
 */
interface PauseDownloadAudiobooksMediaInteractor {

    fun getAudiobookRequest(param: AudiobookIdParam): Completable
}
