package app.usecase

import app.download2.MediaInfo2

/**
 * The media state of one audiobook, its media infos and the progress it was computed for.
 */
data class MediaOutdateStateResult(
    val audiobookId: String,
    val state: MediaSyncState,
    val mediaInfos: List<MediaInfo2>,
    val currentOverallProgressInMs: Int
)
