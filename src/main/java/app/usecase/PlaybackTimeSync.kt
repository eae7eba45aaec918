/*
 * Marks a playback time record unsynced-updated, stores it and starts a sync when it is finished;
 * nothing runs until the Completable is subscribed.
 */
package app.usecase

import app.cache.PlaybackTimeStore
import app.sync.SyncTask
import com.elnetec.data.memory.entity.enums.SyncState
import io.reactivex.Completable

class PlaybackTimeSync(
    private val playbackTimeStore: PlaybackTimeStore,
    private val syncManager: SyncTask
) : KidsCodeInteractor {
    override fun completeOne(param: SavePlaybackTimeRequest): Completable {
        return Completable.fromAction { savePlaybackTime(param) }
    }

    private fun savePlaybackTime(param: SavePlaybackTimeRequest) {
        val savePlaybackTime = param.playbackTime.apply {
            syncState = SyncState.UNSYNCED_UPDATED
        }

        // Keyed by audiobook id and start second, so a later save with the same pair replaces the
        // earlier record.
        playbackTimeStore.put(savePlaybackTime.audiobookId to savePlaybackTime.startedAtInS, savePlaybackTime)

        if (!savePlaybackTime.isUnfinished) {
            syncManager.start()
        }
    }
}
