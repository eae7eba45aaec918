/*
 * Maps one row of the DrmLicense table in the Migrations database through DBFlow. Each row pairs a
 * key id string, which is the primary key, with the bytes of an offline license key set id.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import dbschema.Migrations

@Table(
    database = Migrations::class,
    name = DrmLicense.TABLE_NAME
)
data class DrmLicense(
    @PrimaryKey()
    @Column(name = DrmLicense.KEY_ID)
    var keyId: String = "",
    @Column(name = DrmLicense.OFFLINE_LICENSE_KEY_SET_ID)
    var offlineLicenseKeySetId: ByteArray = byteArrayOf()
) : BaseModel() {
    /**
     * The table and column names are constants, so the annotations and any query code share one
     * spelling.
     */
    companion object {
        const val TABLE_NAME = "DrmLicense"
        const val KEY_ID = "keyId"
        const val OFFLINE_LICENSE_KEY_SET_ID = "offlineLicenseKeySetId"
    }
}
