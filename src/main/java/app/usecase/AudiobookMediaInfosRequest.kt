package app.usecase

/**
 * Asks for the media infos of one audiobook's media container.
 */
data class AudiobookMediaInfosRequest(val audiobookId: String)
