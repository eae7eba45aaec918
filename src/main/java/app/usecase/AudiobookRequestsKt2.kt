package app.usecase

import io.reactivex.Completable

/**
 * Lets callers pass a bare id instead of building AudiobookRequestParam themselves.
 */
fun AudiobookRequestUseCase.getAudiobookRequest(
    audiobookId: String
): Completable {
    return getAudiobookRequest(
        AudiobookRequestParam(
            audiobookId = audiobookId,
        )
    )
}
