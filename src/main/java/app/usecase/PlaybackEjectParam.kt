package app.usecase

/**
 * A storage that was ejected, by its path.
 */
data class PlaybackEjectParam(val title: String)
