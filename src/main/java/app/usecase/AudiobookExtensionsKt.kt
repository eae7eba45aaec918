package app.usecase

/**
 * Wraps the id in a MediaStateParam and passes it to singleOne.
 */
fun AudiobookProgressUseCase.getAudiobookById(audiobookId: String) = MediaStateParam(audiobookId = audiobookId).let(::singleOne)
