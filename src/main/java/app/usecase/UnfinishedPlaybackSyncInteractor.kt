package app.usecase

import app.cache.PlaybackTimeStore
import com.elnetec.data.memory.entity.PlaybackTime
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Marks the unfinished playback times as finished and saves them.
 */
class UnfinishedPlaybackSyncInteractor(
    private val playbackTimeStore: PlaybackTimeStore,
    private val savePlaybackTimeInteractor: KidsCodeInteractor,
) : AppConfigSource {
    override fun getCompletable(): Completable {
        // fromCallable reads the store at subscription, not when getCompletable() is called.
        return Single.fromCallable { unfinishedPlaybackTimes }
            .flatMapCompletable { unfinishedPlaybackTimes: List<PlaybackTime> ->
                savePlaybackTimeInteractor.completeAll(
                    unfinishedPlaybackTimes.map { playbackTime ->
                        playbackTime.isUnfinished = false
                        // The flag is cleared on each listed object before it is wrapped. An empty
                        // list still reaches completeAll.
                        SavePlaybackTimeRequest(playbackTime)
                    })
            }
    }

    private val unfinishedPlaybackTimes: List<PlaybackTime>
        get() = playbackTimeStore.getAll()
            .filter { playbackTime -> playbackTime.isUnfinished }
}
