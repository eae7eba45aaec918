/*
 * Stores an audiobook's overall listening progress in milliseconds, optionally as a percentage,
 * with a creation time and the sync state that Syncable requires.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState
import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date
import store.Syncable

/**
 * With default arguments a record is marked SYNCED and stamped with the construction time, so any
 * other state must be passed or set explicitly.
 */
public class PlayProgress(public var audiobookId: String = "",
                          public var overallProgressInMs: Int = 0,
                          public var overallProgressPercent: Int? = null,
                          override var syncState: SyncState = SyncState.SYNCED,
                          public var createdAt: Date = Date()) : BaseModel(), Syncable {

    /**
     * Each column constant equals its property's name.
     */
    companion object {
        const val TABLE_NAME = "PlayProgress"

        const val AUDIOBOOK_ID = "audiobookId"
        const val OVERALL_PROGRESS_IN_MS = "overallProgressInMs"
        const val OVERALL_PROGRESS_PERCENT = "overallProgressPercent"
        const val CREATED_AT = "createdAt"
        const val SYNC_STATE = "syncState"
    }
}
