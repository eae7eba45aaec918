/*
 * A value object pairing an audiobook id with a forceRefresh flag.
 */
package app.usecase

data class GetAudiobookParam(
    val audiobookId: String,
    val forceRefresh: Boolean
)
