package app.usecase

/**
 * Wraps the id in a MediaStateParam and passes it to execute.
 */
fun AudiobookProgressUseCase.getAudiobookById(audiobookId: String) = MediaStateParam(audiobookId = audiobookId).let(::execute)
