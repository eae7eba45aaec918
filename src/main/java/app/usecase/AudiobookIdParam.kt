package app.usecase

/**
 * Carries one audiobook id, the host part of its media URLs.
 */
data class AudiobookIdParam(val audiobookId: String)
