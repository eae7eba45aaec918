/*
 * Holds the user's consent record as a DBFlow model that takes part in syncing: the consent
 * string, data-protection string, consent date, a backend-outdated flag and sync bookkeeping. A
 * new instance starts SYNCED with no syncedAt.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.SyncState

import java.util.Date

import com.raizlabs.android.dbflow.structure.BaseModel
import store.Syncable

data class ConsentState(
    var primaryKey: String = FIXED_PRIMARY_KEY,

    var consentString: String? = null,

    var wpDataProtectionString: String? = null,

    var consentDate: Date? = null,

    var isOutdatedOnBackend: Boolean = false,

    override var syncState: SyncState = SyncState.SYNCED,

    var syncedAt: Date? = null,
) : BaseModel(), Syncable {

    companion object {
        const val TABLE_NAME = "ConsentState"

        const val PRIMARY_KEY = "primaryKey"
        /**
         * Every instance gets this key by default, so unless a caller overrides it, all instances
         * address one row.
         */
        const val FIXED_PRIMARY_KEY = "fixedPrimaryKey"

        const val CONSENT_STRING = "consentString"
        const val WP_DATA_PROTECTION_STRING = "wpDataProtectionString"
        const val DECISION_DATE = "decisionDate"
        const val IS_OUTDATED_ON_BACKEND = "isOutdatedOnBackend"
        const val SYNC_STATE = "syncState"
        const val SYNCED_AT = "syncedAt"
    }
}
