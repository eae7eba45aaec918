/*
 * Holds an audiobook's playback state as ordered items on one overall timeline, with markers and a
 * position given as the current item index plus an offset inside it. Overall progress, the current
 * and neighbouring markers, and the sample status all derive from that position, mostly lazily.
 * Changes return copies, which re-run the init checks.
 */
package playlist

import app.ext.calculateProgressPercent
import app.model.AvailabilityType
import com.elnetec.data.memory.entity.Marker

data class Playlist(
    val audiobookId: String,
    val items: List<PlaylistItem>,
    val mediaVersion: String,
    val markers: List<Marker>,
    val author: String?,
    val title: String,
    val currItemIndex: Int,
    val currItemProgressInMs: Int,
    val coverImgUrl: String,
    val sampleDurationInMs: Int,
    val licenseType: AvailabilityType,
    val isReducedToOutdatedItems: Boolean,
    val introStopsAtMs: Int?,
    val outroStartsAtMs: Int?,
    val alert: String?
) {

    /**
     * Also runs on every copy, so withPosition with an index past the end throws
     * IllegalStateException here.
     */
    init {
        check(items.isNotEmpty()) { "items must not be empty" }
        check(currItemIndex < items.size)
        check(title.isNotEmpty()) { "title must not be empty" }
    }

    /**
     * Maps the item-relative position onto the overall timeline, e.g. an item starting at 60000
     * with progress 5000 gives 65000.
     */
    val overallProgressInMs: Int by lazy { currentItem.overallStartTimeInMs + currItemProgressInMs }
    /**
     * Relies on items being in timeline order, so the last item's end is the total length.
     */
    val totalDurationInMs: Int by lazy { items.last().overallEndTimeInMs }
    val clampedProgressInMs: Int by lazy { calculateProgressPercent(overallProgressInMs, totalDurationInMs) }

    val currentItem: PlaylistItem by lazy { items[currItemIndex] }
    val nextItem: PlaylistItem? by lazy { if (currItemIndex < items.size - 1) items[currItemIndex + 1] else null }

    val markerCount: Int = markers.size

    // Last marker that starts at or before the current overall position, falling back to the last marker
    val currentMarker: Marker by lazy {
        // If markers is empty, last() throws NoSuchElementException.
        markers.reversed().find { it.overallStartTimeInMs <= overallProgressInMs } ?: markers.last()
    }

    val currentMarkerProgressInMs: Int by lazy { overallProgressInMs - currentMarker.overallStartTimeInMs }

    /**
     * Evaluated eagerly at construction, which forces currentMarker, so markers must not be empty;
     * each marker's index is taken as its list position.
     */
    val previousMarker: Marker? =
        if (currentMarker.index > 0) markers[currentMarker.index - 1] else null
    val nextMarker: Marker? =
        if (currentMarker.index < markerCount - 1) markers[currentMarker.index + 1] else null

    /**
     * E.g. a 30000 ms sample counts as finished once overall progress reaches 30000.
     */
    val sampleFinished: Boolean by lazy { sampleDurationInMs <= overallProgressInMs }

    val isPreviousMarkerListenable: Boolean by lazy { previousMarker?.isListenable ?: false }
    val isNextMarkerListenable: Boolean by lazy { nextMarker?.isListenable ?: false }

    val isPreviousMarkerMissing: Boolean by lazy { previousMarker == null }
    val isNextMarkerMissing: Boolean by lazy { nextMarker == null }

    fun getItemAt(itemIndex: Int): PlaylistItem? {
        return when (itemIndex < items.size) {
            true -> items[itemIndex]
            else -> null
        }
    }

    fun getMarkerAt(markerIndex: Int): Marker? {
        return when (markerIndex < markerCount) {
            true -> markers[markerIndex]
            else -> null
        }

    }

    fun withPosition(itemIndex: Int, itemProgressInMs: Int): Playlist {
        return copy(
            currItemIndex = itemIndex,
            currItemProgressInMs = itemProgressInMs
        )
    }

    /**
     * Makes every marker listenable along with setting the new license type.
     */
    fun withLicenseType(licenseType: AvailabilityType): Playlist {
        return copy(
            markers = markers.map { it.copy(isListenable = true) },
            licenseType = licenseType
        )
    }

    fun findItemPosition(overallProgressInMs: Int): ItemIndexAndProgress {
        // Takes the last item starting at or before the position; a position before every start
        // falls back to the last item.
        val item = items.reversed().find { it.overallStartTimeInMs <= overallProgressInMs } ?: items.last()
        // E.g. starts 0, 60000, 120000 and position 90000 give index 1 and item progress 30000.
        val index = items.indexOf(item)
        val itemProgressInMs = overallProgressInMs - item.overallStartTimeInMs
        return ItemIndexAndProgress(index, itemProgressInMs)
    }

    companion object
}
