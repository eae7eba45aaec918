/*
 * Carries an audiobook's sync state together with its media infos and current overall progress.
 */
package app.usecase

import app.download2.MediaInfo2

data class GetMediaOutdateStateResult(
        val audiobookId: String,
        val state: MediaSyncState,
        val mediaInfos: List<MediaInfo2>,
        val currentOverallProgressInMs: Int
)
