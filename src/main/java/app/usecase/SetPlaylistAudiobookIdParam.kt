package app.usecase

/**
 * Playback request for one audiobook; no field has a default, and timeInS may be null.
 */
data class SetPlaylistAudiobookIdParam(
    val audiobookId: String,
    val autoPlay: Boolean,
    val autoShowPlayer: Boolean,
    val timeInS: Int?,
    val skipIntro: Boolean
)
