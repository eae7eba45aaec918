package app.usecase

/**
 * The audiobook that a request is about.
 */
data class AudiobookParam(val audiobookId: String)
