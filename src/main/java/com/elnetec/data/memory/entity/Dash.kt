/*
 * Represents one DASH stream as a DBFlow model row and presents it to players through
 * MediaContainer as a single item covering the whole stream. The lazy members are computed on
 * first read from the mutable fields, so they should be read only after the row has been filled
 * in.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.protocol.MediaContainer
import com.raizlabs.android.dbflow.structure.BaseModel
import app.media3.DashContainerId
import app.media3.DashId
import app.media3.MediaLocator

class Dash(
    var id: String = "",

    var keyId: String = "",

    var url: String = "",

    var sampleUrl: String = "",

    var sizeInB: Long = 0L,

    override var sampleDurationInMs: Int = 0,

    var protectionSystems: Array<String> = emptyArray(),

    var declaredDurationInMs: Long = 0L,

    var tocItems: Array<TocItem> = emptyArray(),

    override var introStopsAtInMs: Int? = null,

    override var outroStartsAtInMs: Int? = null,

    var fkMedia: Media? = null

) : BaseModel(), MediaContainer {
    /**
     * Computed once; adding "widevine" to protectionSystems after the first read leaves this value
     * unchanged.
     */
    val isUrlWidevineProtected by lazy {
        protectionSystems.contains(PROTECTION_SYSTEM_WIDEVINE)
    }

    override val mediaContainerId: MediaLocator by lazy { DashContainerId(id) }

    /**
     * The Long duration is narrowed with toInt, which keeps only the low 32 bits, so 3_600_000
     * becomes [3600000] but anything above Int.MAX_VALUE would wrap.
     */
    override val itemsDurationsInMs: List<Int> by lazy { listOf(declaredDurationInMs.toInt()) }

    /**
     * Always yields exactly one DashId, combining the caller's audiobookId with this row's id.
     */
    override fun getMediaIds(audiobookId: String): List<DashId> =
        listOf(DashId(audiobookId, id))

    /**
     * Database column names; SAMPLE_URL uses snake case while the others match the property names.
     */
    companion object {
        const val TABLE_NAME = "Dash"
        const val ID = "id"
        const val KEY_ID = "keyId"
        const val URL = "url"
        const val SAMPLE_URL = "sample_url"
        const val SIZE_IN_B = "sizeInB"
        const val SAMPLE_DURATION_IN_MS = "sampleDurationInMs"
        const val PROTECTION_SYSTEMS = "protectionSystems"
        const val DECLARED_DURATION_IN_MS = "declaredDurationInMs"
        const val TOC_ITEMS = "tocItems"
        const val INTRO_STOPS_AT_IN_MS = "introStopsAtInMs"
        const val OUTRO_STARTS_AT_IN_MS = "outroStartsAtInMs"

        const val PROTECTION_SYSTEM_WIDEVINE = "widevine"
    }
}
