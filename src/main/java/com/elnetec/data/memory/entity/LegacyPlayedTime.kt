/*
 * A DBFlow model storing one played span of an audiobook, with its tracks version and an
 * unfinished flag. It also carries a sync state through Syncable.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import store.Syncable
import com.raizlabs.android.dbflow.structure.BaseModel

/**
 * syncState defaults to SYNCED, so callers must set another state on any record that still has to
 * be sent.
 */
class LegacyPlayedTime(
        var audiobookId: String = "",
        var startedAtInS: Int = 0,
        var stoppedAtInS: Int = 0,
        var tracksVersion: Int = 0,
        var isUnfinished: Boolean = false,
        override var syncState: SyncState = SyncState.SYNCED
): BaseModel(), Syncable {
    /**
     * Holds the table name "PlayedTime" and the field name strings. UNFINISHED is "unfinished",
     * while the property is named isUnfinished.
     */
    companion object {
        const val TABLE_NAME = "PlayedTime"

        const val AUDIOBOOK_ID = "audiobookId"
        const val STARTED_AT_IN_S = "startedAtInS"
        const val STOPPED_AT_IN_S = "stoppedAtInS"
        const val TRACKS_VERSION = "tracksVersion"
        const val UNFINISHED = "unfinished"
        const val SYNC_STATE = "syncState"
    }
}
