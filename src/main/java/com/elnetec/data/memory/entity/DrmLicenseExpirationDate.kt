/*
 * A DBFlow model pairing a key id with its expiry Date, which defaults to the construction time.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel

import java.util.Date

data class DrmLicenseExpirationDate(
    var keyId: String = "",

    var expiresAt: Date = Date()
) : BaseModel() {
    /**
     * Holds the table name and a name string for each field.
     */
    companion object {
        const val TABLE_NAME = "DrmLicenseExpirationDate"

        const val EXPIRES_AT = "expiresAt"
        const val KEY_ID = "keyId"
    }
}
