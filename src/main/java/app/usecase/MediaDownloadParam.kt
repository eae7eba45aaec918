package app.usecase

/**
 * The audiobook whose media download infos are looked up.
 */
data class MediaDownloadParam(val audiobookId: String)
