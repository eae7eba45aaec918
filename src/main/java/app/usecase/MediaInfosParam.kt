package app.usecase

/**
 * The audiobook whose media infos are looked up.
 */
data class MediaInfosParam(val audiobookId: String)
