/*
 * DBFlow row recording where a downloaded media item is stored, its byte size and when it was
 * stored. A non-null legacy track path marks older track-file downloads.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel
import java.util.Date

data class DownloadedMedia(

    var mediaUri: String = "",

    var storagePath: String = "",

    var sizeInB: Long = 0L,

    var storedAt: Date = Date(),

    var legacyTrackFilePath: String? = null
) : BaseModel() {

    /**
     * Fixed at first read, so setting legacyTrackFilePath afterwards does not change it.
     */
    val isLegacyTrackFile by lazy { legacyTrackFilePath != null }

    companion object {
        const val TABLE_NAME = "DownloadedMedia"
        const val MEDIA_URI = "mediaUri"
        const val STORAGE_PATH = "storagePath"
        const val SIZE_IN_B = "sizeInB"
        const val STORED_AT = "storedAt"
        const val LEGACY_TRACK_FILE_PATH = "legacyTrackFilePath"
    }
}
