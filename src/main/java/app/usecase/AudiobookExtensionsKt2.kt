package app.usecase

import io.reactivex.Completable

/**
 * Shorthand that wraps the id in AudiobookParam before calling completeOne.
 */
fun AudiobookUseCase.requestAudiobook(audiobookId: String): Completable = completeOne(AudiobookParam(audiobookId))
