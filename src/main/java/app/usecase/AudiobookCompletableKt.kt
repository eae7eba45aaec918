package app.usecase

import yd.b_2

/**
 * Wraps the raw id in AudiobookIdParam, so callers pass only a string.
 */
fun ActivationMethodsUseCase.toAudiobookCompletable(audiobookId: String): b_2 {
    return create(AudiobookIdParam(audiobookId))
}
