package app.usecase

/**
 * The audiobook whose progress and downloaded media are deleted.
 */
data class DeleteAudiobookParam(val audiobookId: String)
