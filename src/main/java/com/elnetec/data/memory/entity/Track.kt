/*
 * Persisted model of one audio track: title, duration in milliseconds, size in bytes, stream and
 * file links, and an optional reference to its owning Tracks container.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

class Track(
    var title: String = "",
    var durationInMs: Long = 0L,
    var sizeInB: Long = 0L,
    var linkStream: String = "",
    var linkFile: String = "",
    var fkTracks: Tracks? = null
) : HalBaseModel() {

    /**
     * Table and column name strings; each column constant equals its property name.
     */
    companion object {
        const val TABLE_NAME = "Track"

        const val TITLE = "title"
        const val DURATION_IN_MS = "durationInMs"
        const val SIZE_IN_B = "sizeInB"
        const val LINK_STREAM = "linkStream"
        const val LINK_FILE = "linkFile"
    }
}
