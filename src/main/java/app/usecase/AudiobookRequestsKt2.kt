package app.usecase

import io.reactivex.Completable

/**
 * Lets callers pass a bare id instead of building AudiobookIdParam themselves.
 */
fun PauseDownloadAudiobooksMediaInteractor.getAudiobookRequest(
    audiobookId: String
): Completable {
    return getAudiobookRequest(
        AudiobookIdParam(
            audiobookId = audiobookId,
        )
    )
}
