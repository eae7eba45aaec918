/*
 * Wraps an audiobook id in AudiobookIdParam and runs completeOne with it.
 */
package app.usecase

import io.reactivex.Completable

fun ActivationMethodsUseCase.toAudiobookCompletable(audiobookId: String): Completable {
    return completeOne(AudiobookIdParam(audiobookId))
}
