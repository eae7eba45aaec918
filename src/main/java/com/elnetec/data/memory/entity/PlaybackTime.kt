/*
 * Records one playback session of an audiobook as start and stop positions in seconds, with media
 * version, unfinished flag, optional listening time, offline flag and creation time, plus the sync
 * state that Syncable requires.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.structure.BaseModel
import store.Syncable

class PlaybackTime(public var audiobookId: String = "",
                   public var startedAtInS: Int = 0,
                   public var stoppedAtInS: Int = 0,
                   public var mediaVersion: String = "",
                   public var isUnfinished: Boolean = false,
                   public var listeningTimeInMs: Int? = null,
                   public var isOfflinePlayback: Boolean? = null,
                   public var createdAtInMs: Long? = null,
                   override var syncState: SyncState = SyncState.SYNCED) : BaseModel(), Syncable {

    /**
     * Computed once on first read, so later changes to start or stop are not reflected; a negative
     * span clamps to 0, e.g. start 120 and stop 90 give 0, start 90 and stop 120 give 30.
     */
    val durationInS: Int by lazy { (stoppedAtInS - startedAtInS).coerceAtLeast(0) }

    /**
     * Column names mostly match property names, but isUnfinished maps to "unfinished" and
     * createdAtInMs to "createdAt".
     */
    companion object {
        const val TABLE_NAME = "PlaybackTime"

        const val AUDIOBOOK_ID = "audiobookId"
        const val STOPPED_AT_IN_S = "stoppedAtInS"
        const val MEDIA_VERSION = "mediaVersion"
        const val UNFINISHED = "unfinished"
        const val LISTENING_TIME_IN_MS = "listeningTimeInMs"
        const val IS_OFFLINE_PLAYBACK = "isOfflinePlayback"
        const val CREATED_AT = "createdAt"
        const val SYNC_STATE = "syncState"
        const val STARTED_AT_IN_S = "startedAtInS"
    }
}
