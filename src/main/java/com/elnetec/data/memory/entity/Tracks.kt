/*
 * Persisted container of tracks that acts as a MediaContainer, giving playback its child tracks,
 * their durations and one media id per track. Child Track rows come through the delegated items
 * property; the duration list and container id are computed on first read and then kept.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.MediaContainer
import com.elnetec.domain.feature.playback.media.ContainerIdValue
import com.elnetec.domain.feature.playback.media.MediaContainerId
import com.elnetec.domain.feature.playback.media.MediaId
import e.m.a.a.e.a
import e.m.a.a.e.b
import e.m.a.a.e.d
import e.m.a.a.g.f.o_2

class Tracks(
    var count: Int = 0,
    override var sampleDurationInMs: Int = 0,
    var version: Int = 0
) : HalBaseModel(), MediaContainer {

    // Tracks whose foreign key points at this container, queried on access
    var items: List<Track>? by a {
        o_2.a().b(Track::class).d(Track_Table.fkTracks_id.a(id))
    }

    /**
     * Computed once, so later changes to items are not seen; items!! throws when items is null,
     * and toInt keeps only the low 32 bits of each Long duration.
     */
    override val itemsDurationsInMs: List<Int> by lazy {
        items!!.map { it.durationInMs.toInt() }
    }

    /**
     * Captures id and version at first read, so both must be set before then.
     */
    override val mediaContainerId: MediaContainerId by lazy {
        ContainerIdValue(id, version)
    }

    /**
     * Pairs the given audiobook id with each track id, in items order; throws when items is null.
     */
    override fun getMediaIds(audiobookId: String): List<MediaId> {
        return items!!.map { MediaId(audiobookId, it.id) }
    }

    companion object {
        const val TABLE_NAME = "Tracks"

        const val COUNT = "count"
        const val SAMPLE_DURATION_IN_MS = "sampleDurationInMs"
        const val VERSION = "version"
    }
}
