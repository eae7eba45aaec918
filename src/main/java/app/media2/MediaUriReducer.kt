/*
 * Removes every playlist item whose media URI is in the given list and rebuilds the remaining
 * items so their indexes and start times stay contiguous. The current item is looked up again by
 * its URI: if it survived, its new index and progress carry over; otherwise playback falls back to
 * index 0 with zero progress. The returned copy is always flagged as reduced to outdated items.
 */
package app.media2

import playlist.Playlist
import playlist.PlaylistItem
import timber.log.Timber

class MediaUriReducer : PlaylistReducer {

    override fun reduce(playlist: Playlist, mediaUrisToReduce: List<String>): Playlist {
        // The debug string is only built when a logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("reducePlaylist [filePathsToReduce: $mediaUrisToReduce]")
        }

        val currentMediaUri = playlist.currentItem.mediaUri

        // Each kept item is re-indexed and starts where the previous kept item ends
        val newItems = mutableListOf<PlaylistItem>()
        // Example: with items A, B and C and B's URI in the list, C becomes index 1 and starts at
        // A's overall end time.
        playlist.items.filterNot {
            mediaUrisToReduce.contains(it.mediaUri)
        }.forEachIndexed { index, item ->
            val startTime = if (index == 0) 0 else newItems[index - 1].overallEndTimeInMs
            newItems.add(item.copy(index = index, overallStartTimeInMs = startTime))
        }

        val newCurrentItem = newItems.firstOrNull { it.mediaUri == currentMediaUri }
        val newCurrentItemIndex = newItems.indexOfFirst { it.mediaUri == currentMediaUri }

        val shouldChangeCurrentItemIndex = newCurrentItem != null && newCurrentItemIndex != -1

        // Both checks are false when the current URI was removed, and they are also false when
        // nothing is left, so index 0 is used even for an empty list.
        val currentItemIndex = if (shouldChangeCurrentItemIndex) {
            newCurrentItemIndex
        } else {
            0
        }
        val currentItemProgressInMs = if (shouldChangeCurrentItemIndex) {
            playlist.currItemProgressInMs
        } else {
            0
        }

        return playlist.copy(
            items = newItems,
            currItemIndex = currentItemIndex,
            currItemProgressInMs = currentItemProgressInMs,
            isReducedToOutdatedItems = true
        )
    }

}
