package app.usecase

/**
 * The audiobook whose media state is compared with the server's.
 */
data class MediaStateParam(val audiobookId: String)
