package app.usecase

import io.reactivex.Completable

/**
 * Shorthand that wraps the id in AudiobookParam before calling get.
 */
fun AudiobookUseCase.requestAudiobook(audiobookId: String): Completable = get(AudiobookParam(audiobookId))
