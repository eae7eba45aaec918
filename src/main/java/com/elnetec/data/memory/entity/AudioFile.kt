/*
 * Describes one audio file by id, duration in ms, size in bytes and stream and file links,
 * optionally owned by an AudioFiles, as a DBFlow model whose table and columns the companion
 * names.
 */
package com.elnetec.data.memory.entity

import com.raizlabs.android.dbflow.structure.BaseModel

class AudioFile(
        var id: String = "",
        var durationInMs: Long = 0,
        var sizeInB: Long = 0,
        var linkStream: String = "",
        var linkFile: String = "",
        var fkAudioFiles: AudioFiles? = null
) : BaseModel() {
    companion object {
        const val TABLE_NAME = "AudioFile"

        const val ID = "id"
        const val DURATION_IN_MS = "durationInMs"
        const val SIZE_IN_B = "sizeInB"
        const val LINK_STREAM = "linkStream"
        const val LINK_FILE = "linkFile"
    }
}
