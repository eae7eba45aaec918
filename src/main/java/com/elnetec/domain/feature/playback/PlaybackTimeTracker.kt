/*
 * Turns play, progress and stop reports into saved listening-time records. Each record is sent as
 * an unsynced PlaybackTime through the interactor on the provided schedulers.
 * reportPlaybackWithFlag must come first: it opens a session by setting both markers and the
 * offline flag. reportPlayback then saves an unfinished record each time the position moves at
 * least 5 seconds past the last saved one, each record covering the session start position up to
 * now. reportPlaybackEnd saves a finished record and clears all state. When no session is open,
 * both report calls return early.
 */
package com.elnetec.domain.feature.playback

import com.elnetec.data.memory.entity.PlaybackTime
import com.elnetec.data.memory.entity.enums.SyncState
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import timber.log.Timber
import app.usecase.KidsCodeInteractor
import app.usecase.SavePlaybackTimeRequest

class PlaybackTimeTracker(
    private val schedulersProvider: SchedulersProvider,
    private val savePlaybackTimeInteractor: KidsCodeInteractor
) : PlaybackReporter {

    companion object {
        /**
         * Used by both checks: a progress report must be at least this many milliseconds past the
         * last saved position, and any report must be this far past the session start position.
         */
        private const val MIN_STOP_PEEK_IN_MS = 5_000
    }

    /**
     * Offline flag taken at session start. It is copied into every saved record as
     * isOfflinePlayback and is null while no session is open.
     */
    private var unfinished: Boolean? = null
    /**
     * Session start: its position is the start of each record, and its creation time is the base
     * for elapsed time.
     */
    private var currentMarker: Marker? = null
    /**
     * Last saved position, or the start position before any save; it throttles progress saves.
     */
    private var latestMarker: Marker? = null

    private fun savePlaybackTime(
        audiobookId: String,
        startedAtInMs: Int,
        stoppedAtInMs: Int,
        elapsedInMs: Int,
        mediaVersion: String,
        isUnfinished: Boolean
    ) {
        // The treeCount guard skips building the log string when no Timber tree is planted.
        if (Timber.treeCount > 0) Timber.i("savePlaybackTime [audiobookId $audiobookId] [startedAtInMs $startedAtInMs] [stoppedAtInMs $stoppedAtInMs] [mediaVersion $mediaVersion] [isUnfinished $isUnfinished]")
        // Positions are cut to whole seconds by integer division, so 15_999 ms becomes 15 s, while
        // listening time stays in milliseconds. The unfinished field is read at call time.
        savePlaybackTimeInteractor
            .completeOne(
                SavePlaybackTimeRequest(
                    playbackTime = PlaybackTime(
                        audiobookId = audiobookId,
                        startedAtInS = startedAtInMs / 1000,
                        stoppedAtInS = stoppedAtInMs / 1000,
                        mediaVersion = mediaVersion,
                        isUnfinished = isUnfinished,
                        listeningTimeInMs = elapsedInMs,
                        isOfflinePlayback = unfinished,
                        createdAtInMs = System.currentTimeMillis(),
                        syncState = SyncState.UNSYNCED_UPDATED
                    )
                )
            )
            .subscribeCompletableOnJobLogged(schedulersProvider = schedulersProvider)
    }

    override fun reportPlayback(audiobookId: String, nowAtInMs: Int, mediaVersion: String) {
        if (Timber.treeCount > 0) Timber.d("update [audiobookId $audiobookId] [nowAtInMs $nowAtInMs] [mediaVersion $mediaVersion]")
        val currentMarker = currentMarker ?: return
        val latestMarker = latestMarker ?: return
        // With a start at 10_000, a report at 14_000 fails here (10_000 > 9_000). One at 15_000
        // passes and also matches, so it is saved, and the next save needs at least 20_000.
        val isPassingThreshold = latestMarker.progressInMs <= nowAtInMs - MIN_STOP_PEEK_IN_MS
        val currentMarkerMatches =
            currentMarker.matches(audiobookId = audiobookId, positionInMs = nowAtInMs, mediaVersion = mediaVersion)
        if (isPassingThreshold && currentMarkerMatches) {
            if (Timber.treeCount > 0) Timber.d("update registered")
            val newLatestMarker = Marker(audiobookId, nowAtInMs, mediaVersion)
            this.latestMarker = newLatestMarker
            // Measured in wall-clock time between the creation of the two markers, not from the
            // positions; a Long difference is narrowed to Int.
            val newElapsedInMs = (newLatestMarker.createdAtInMs - currentMarker.createdAtInMs).toInt()
            savePlaybackTime(
                audiobookId = audiobookId,
                startedAtInMs = currentMarker.progressInMs,
                stoppedAtInMs = nowAtInMs,
                elapsedInMs = newElapsedInMs,
                mediaVersion = mediaVersion,
                isUnfinished = true
            )
        } else {
            if (Timber.treeCount > 0) Timber.d("update ignored")
        }
    }

    override fun reportPlaybackWithFlag(audiobookId: String, startedAtInMs: Int, mediaVersion: String, isUnfinished: Boolean) {
        if (Timber.treeCount > 0) Timber.d("start [audiobookId $audiobookId] [startedAtInMs $startedAtInMs] [mediaVersion $mediaVersion]")
        currentMarker = Marker(audiobookId, startedAtInMs, mediaVersion)
        latestMarker = Marker(audiobookId, startedAtInMs, mediaVersion)
        unfinished = isUnfinished
    }

    override fun reportPlaybackEnd(audiobookId: String, progressInMs: Int, mediaVersion: String) {
        if (Timber.treeCount > 0) Timber.d("stop [audiobookId $audiobookId] [progressInMs $progressInMs] [mediaVersion $mediaVersion]")
        val currentMarker = currentMarker ?: return
        val latestMarker = latestMarker ?: return
        val currentMarkerMatches =
            currentMarker.matches(audiobookId = audiobookId, positionInMs = progressInMs, mediaVersion = mediaVersion)
        if (currentMarkerMatches) {
            if (Timber.treeCount > 0) Timber.d("stop registered")
            // Cleared before saving so that a later reportPlayback finds no session and returns
            // early.
            this.currentMarker = null
            this.latestMarker = null
            // Elapsed runs from the session start up to this call, also when no update was saved.
            val elapsedInMs = (System.currentTimeMillis() - currentMarker.createdAtInMs).toInt()
            savePlaybackTime(
                audiobookId = audiobookId,
                startedAtInMs = currentMarker.progressInMs,
                stoppedAtInMs = progressInMs,
                elapsedInMs = elapsedInMs,
                mediaVersion = mediaVersion,
                isUnfinished = false
            )
            // Reset only after the save, because savePlaybackTime reads this field for
            // isOfflinePlayback.
            unfinished = null
        } else {
            // A stop that fails the match, such as one less than 5 seconds after the start or one
            // for another book, ends the session without saving anything.
            if (Timber.treeCount > 0) Timber.d("stop ignored")
            this.currentMarker = null
            this.latestMarker = null
            unfinished = null
        }
    }

    /**
     * Snapshot of a position together with its wall-clock creation time; the tracker makes new
     * markers instead of changing existing ones.
     */
    data class Marker(
        val audiobookId: String,
        val progressInMs: Int,
        val mediaVersion: String
    ) {
        // Creation time is not part of equality, hashing or toString
        val createdAtInMs: Long = System.currentTimeMillis()

        /**
         * True only for the same book and media version at a position at least 5 seconds after
         * this marker. For example, 15_000 against 10_000 passes, while 14_999 or any earlier
         * position fails.
         */
        fun matches(audiobookId: String, positionInMs: Int, mediaVersion: String): Boolean {
            val appropriatePosition =
                positionInMs > progressInMs && (positionInMs - progressInMs) >= MIN_STOP_PEEK_IN_MS
            return appropriatePosition && audiobookId == this.audiobookId && mediaVersion == this.mediaVersion
        }
    }
}
