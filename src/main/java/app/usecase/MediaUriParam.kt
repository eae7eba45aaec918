package app.usecase

/**
 * One downloaded media, by its media uri.
 */
data class MediaUriParam(val mediaUri: String)
