/*
 * Maps an AudioFiles table row to a MediaContainer. The companion names the table and its columns.
 * The container id and the per-item durations are derived from id and from the AudioFile rows
 * linked back to this id. getMediaIds turns those same items into ids for a given audiobook.
 */
package com.elnetec.data.memory.entity

import app.media3.AudioFileId
import app.media3.AudioFilesContainerId
import app.media3.MediaLocator
import com.elnetec.data.memory.entity.protocol.MediaContainer
import selrito.equalTo
import selrito.selectFrom
import selrito.create
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.chainOperator
import com.raizlabs.android.dbflow.structure.BaseModel

class AudioFiles(
    var id: String = "",

    var sizeInB: Long = 0,

    override var sampleDurationInMs: Int = 0,

    var tocItems: Array<TocItem> = emptyArray(),

    override var introStopsAtInMs: Int? = null,

    override var outroStartsAtInMs: Int? = null,

    var fkMedia: Media? = null
) : BaseModel(), MediaContainer {

    companion object {

        const val TABLE_NAME = "AudioFiles"

        const val ID = "id"
        const val SIZE_IN_B = "sizeInB"

        const val SAMPLE_DURATION_IN_MS = "sampleDurationInMs"
        const val INTRO_STOPS_AT_IN_MS = "introStopsAtInMs"
        const val OUTRO_STARTS_AT_IN_MS = "outroStartsAtInMs"

        const val TOC_ITEMS = "tocItems"
    }

    /**
     * Built once, on first read, so a later change to id is not reflected here.
     */
    override val mediaContainerId: MediaLocator by lazy { AudioFilesContainerId(id) }

    override val itemsDurationsInMs: List<Int> by lazy { items!!.map { it.durationInMs.toInt() } }

    /**
     * The delegate is given a query for AudioFile rows whose fkAudioFiles_id equals this id. items
     * must be non-null before itemsDurationsInMs or getMediaIds is used, since both apply !! to
     * it.
     */
    var items: List<AudioFile>? by create { SQLite.select() selectFrom AudioFile::class chainOperator (AudioFile_Table.fkAudioFiles_id equalTo id) }

    override fun getMediaIds(audiobookId: String): List<AudioFileId> {
        return items!!.map { AudioFileId(audiobookId, id, it.id) }
    }
}
