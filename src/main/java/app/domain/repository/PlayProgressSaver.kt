package app.domain.repository

import app.cache.PlayProgressStore
import app.ext.subscribeFlowableOnJobLogged
import app.ext.filterPresentFlowable
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.enums.SyncState
import io.reactivex.disposables.Disposable
import playlist.Playlist
import timber.log.Timber

/**
 * [PlayProgressSaver] listens to the played [Playlist] and saves [PlayProgress] to
 * local storage whenever the progress of the same audiobook changed enough.
 */
class PlayProgressSaver(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playProgressStore: PlayProgressStore,
) : PlayProgressSaving {

    /**
     * Both fields are read and written inside the filter, so they track the last saved position
     * and the current audiobook across emissions.
     */
    private var lastPositionMs: Int? = null
    private var currentAudiobookId: String? = null


    override fun start() {
        saveProgress()
    }

    /**
     * Listen to [Playlist] updates and save [PlayProgress] of the current [Playlist] when the
     * progress moved back or by at least [SAVE_FILE_PROGRESS_CHANGE_IN_MS] since the last save.
     * The first update of an audiobook is ignored.
     */
    private fun saveProgress(): Disposable {
        return playedPlaylist.observe()
            .filterPresentFlowable()
            .filter {
                // The first update of a different audiobook only records its id and clears the
                // saved position; nothing is stored for it.
                val isSameId = it.audiobookId == currentAudiobookId
                currentAudiobookId = it.audiobookId
                if (!isSameId) {
                    if (Timber.treeCount > 0) Timber.d("ignored - first progress update")
                    lastPositionMs = null
                    return@filter false
                }
                // Null when nothing has been saved yet for this audiobook, so the second update
                // always saves.
                val progressChangeInMs = lastPositionMs?.let { _lastPositionMs ->
                    it.overallProgressInMs - _lastPositionMs
                }
                // With the last save at 10000 ms: 11500 is skipped (+1500), 12000 saves (+2000),
                // and 9000 saves because any move back counts.
                val isSaveProgress = progressChangeInMs === null || progressChangeInMs < 0 || progressChangeInMs >= SAVE_FILE_PROGRESS_CHANGE_IN_MS

                // The position advances only on a save, so small steps add up; 10000, 11000 and
                // 12000 save at 12000.
                if (isSaveProgress) {
                    lastPositionMs = it.overallProgressInMs
                }

                if (Timber.treeCount > 0) Timber.d("[isSaveProgress $isSaveProgress] [progressChangeInMs $progressChangeInMs]")
                return@filter isSaveProgress
            }
            .doOnNext {
                if (Timber.treeCount > 0) Timber.d("saveUnsyncedProgress")
                saveUnsyncedProgress(it)
            }
            .subscribeFlowableOnJobLogged(schedulersProvider)
    }

    companion object {
        private const val SAVE_FILE_PROGRESS_CHANGE_IN_MS: Int = 2000
    }

    /**
     * Save current [PlayProgress] from [Playlist] and mark [SyncState] as unsynced
     */
    private fun saveUnsyncedProgress(playlist: Playlist) {
        val audiobookId = playlist.audiobookId
        val overallProgressInMs = playlist.overallProgressInMs
        val overallProgressPercent = playlist.clampedProgressInMs
        if (Timber.treeCount > 0) Timber.d("saveUnsyncedProgressObs [audiobookId $audiobookId] [overallProgressInMs $overallProgressInMs] [overallProgressPercent $overallProgressPercent]")
        val playProgress = PlayProgress(
                audiobookId = audiobookId,
                overallProgressInMs = overallProgressInMs,
                overallProgressPercent = overallProgressPercent,
                syncState = SyncState.UNSYNCED_UPDATED
        )
        // Stored under the audiobook id and marked UNSYNCED_UPDATED.
        playProgressStore.put(audiobookId, playProgress)
    }
}
