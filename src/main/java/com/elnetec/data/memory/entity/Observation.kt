/*
 * Stores one observation of an item as a DBFlow model row, with sync bookkeeping through the
 * Syncable interface.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.ObservableType
import com.elnetec.data.memory.entity.enums.SyncState
import java.util.Date
import com.raizlabs.android.dbflow.structure.BaseModel
import store.Syncable

/**
 * With all defaults, a row starts SYNCED and createdAt takes the construction time, so code
 * creating new unsynced rows must set syncState itself.
 */
data class Observation(
    var itemId: String = "",

    var type: ObservableType = ObservableType.CYCLE,

    var isLoud: Boolean = false,

    var createdAt: Date = Date(),

    override var syncState: SyncState = SyncState.SYNCED,

    var syncedAt: Date? = null,

    var fkProduct: Product? = null,

    var fkAuthor: Author? = null,

    var fkLector: Lector? = null
) : BaseModel(), Syncable {
    /**
     * Column names used in queries; each string matches its property name.
     */
    companion object {
        const val TABLE_NAME = "Observation"
        const val ITEM_ID = "itemId"
        const val TYPE = "type"
        const val IS_LOUD = "isLoud"
        const val CREATED_AT = "createdAt"
        const val SYNC_STATE = "syncState"
        const val SYNCED_AT = "syncedAt"
    }
}
