/*
 * Drives a playback sleep timer that either counts down a time or pauses when a chosen playlist
 * marker ends. setSnooze first resets any earlier snooze, then sets up Rx subscriptions keyed by
 * string ids, and reset releases those same ids. Two BehaviorRelays hold the shared state: the
 * remaining countdown in milliseconds and the active option, both exposed as observables. Every
 * path that ends a snooze goes through reset, and pauseAndReset pauses the player first.
 */
package snooze

import app.view.BrowseView
import disposables.DisposableMap
import app.ext.assertMainThread
import app.ext.filterPresentFlowable
import timber.log.Timber
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.playback.PlaybackStatus
import playlist.Playlist
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import com.elnetec.domain.feature.playback.PlaybackControls
import com.elnetec.domain.feature.playback.PlayStateManager
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class SnoozeController(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerController: PlaybackControls,
    private val playStateManager: PlayStateManager,
    private val appTracker: BrowseView,
) : SnoozeFeature, SubscriptionManager {

    companion object {
        /**
         * Marks countdownSubject when no countdown runs; startCountdown skips ticks while the
         * value is not positive.
         */
        private const val COUNTDOWN_UNINITIALIZED = -1
        private const val COUNTDOWN_INTERVAL = 1000L
        private val COUNTDOWN_UNIT = TimeUnit.MILLISECONDS

        private const val COUNTDOWN_DECREMENT_SUB_ID = "countdown_decrement_sub_id"
        private const val COUNTDOWN_DECREMENT_WHEN_PLAYER_STARTED_SUB_ID =
            "countdown_decrement_when_player_started_sub_id"
        private const val RESET_WHEN_MARKER_INDEX_TOO_FAR_SUB_ID = "reset_when_marker_index_too_far_sub_id"
        private const val RESET_WHEN_PLAYLIST_ID_CHANGED_SUB_ID = "reset_when_playlist_id_changed_sub_id"
        private const val RESET_WHEN_STOPPED_SUB_ID = "reset_when_stopped_sub_id"
        private const val SNOOZE_WHEN_MARKER_TO_SNOOZE_STARTED_SUB_ID =
            "snooze_when_marker_to_snooze_started_sub_id"
    }

    override val disposablesMap = DisposableMap<String, Disposable>()
    /**
     * Remaining countdown in milliseconds; created with a default, so the value!! reads here do
     * not meet null.
     */
    private val countdownSubject = BehaviorRelay.createDefault(COUNTDOWN_UNINITIALIZED)
    private val snoozeOptionSubject = BehaviorRelay.createDefault(Optional.empty<SnoozeOption>())
    private val snoozeOptionObservable: Observable<Optional<SnoozeOption>> = snoozeOptionSubject
    private val countdownObservable: Observable<Int> = countdownSubject
    override val remainingTime: Int
        get() = countdownSubject.value!!

    override fun observeRemainingTime() = countdownObservable

    override val snooze: SnoozeOption?
        get() = snoozeOptionSubject.value?.getOrNull()

    override fun observeSnoozes() = snoozeOptionObservable

    override fun setSnooze(snoozeOption: SnoozeOption) {
        assertMainThread()
        // Clears the subscriptions and state of any earlier snooze, so only one snooze is active
        // at a time.
        reset()
        appTracker.logSnoozeChange(snoozeOption)

        when (snoozeOption.type) {
            // Marker types do nothing when no playlist is present, leaving the snooze empty after
            // the reset above.
            SnoozeOptionType.CURRENT_MARKER_END,
            SnoozeOptionType.NEXT_MARKER_END,
            -> playedPlaylist.state?.also { playlist ->
                val index = playlist.currentMarker.index
                // CURRENT_MARKER_END targets the current marker and NEXT_MARKER_END the one after
                // it; the else branch cannot be reached inside the outer when.
                val markerToSnooze = when (snoozeOption.type) {
                    SnoozeOptionType.CURRENT_MARKER_END -> index
                    SnoozeOptionType.NEXT_MARKER_END -> {
                        index + 1
                    }
                    else -> error("Illegal SnoozeOptionType [${snoozeOption.type}]")
                }

                // The snooze is set only when the target marker exists; otherwise the option stays
                // empty.
                if (playlist.getMarkerAt(markerToSnooze) != null) {
                    val playlistId = playlist.audiobookId
                    // Playback pauses when the marker after the target starts, that is, when the
                    // target ends: current index 3 with NEXT_MARKER_END gives target 4, a pause at
                    // index 5, and a reset if the index leaves 3 to 4.
                    snoozeWhenMarkerReached(markerToSnooze + 1)
                    resetWhenStopped()
                    resetWhenPlaylistChanged(playlistId)
                    resetWhenMarkerIndexTooFar(index, markerToSnooze)
                    snoozeOptionSubject.accept(snoozeOption.toOptional())
                }
            }

            SnoozeOptionType.PREDEFINED_COUNTDOWN,
            SnoozeOptionType.CUSTOM_COUNTDOWN,
            -> {
                // The countdown value is set right after this, before the first interval tick at
                // 1000 ms; timeInMs!! throws if a countdown option has no time.
                observeCountdownOnPlayback()
                countdownSubject.accept(snoozeOption.timeInMs!!)
                snoozeOptionSubject.accept(snoozeOption.toOptional())
            }
        }
    }

    /**
     * Pauses playback and resets the snooze once the marker at
     * [markerIndexToStopWhenStarted] becomes the current one.
     */
    private fun snoozeWhenMarkerReached(markerIndexToStopWhenStarted: Int) {
        playedPlaylist
            .observe()
            .filterPresentFlowable()
            .filter { it.currentMarker.index == markerIndexToStopWhenStarted }
            .subscribeFlowable({ pauseAndReset() }, subId = SNOOZE_WHEN_MARKER_TO_SNOOZE_STARTED_SUB_ID)
    }

    /**
     * Resets when the current marker moves below the starting index or past the target;
     * distinctUntilChanged means the check runs only when the index changes.
     */
    private fun resetWhenMarkerIndexTooFar(markerIndex: Int, markerIndexToSnooze: Int) {
        playedPlaylist
            .observe()
            .filterPresentFlowable()
            .distinctUntilChanged { old, new -> old.currentMarker.index == new.currentMarker.index }
            .filter {
                it.currentMarker.index > markerIndexToSnooze || it.currentMarker.index < markerIndex
            }
            .subscribeFlowable({ reset() }, subId = RESET_WHEN_MARKER_INDEX_TOO_FAR_SUB_ID)
    }

    private fun resetWhenStopped() {
        playStateManager.observePlayState()
            .filter { it == PlaybackStatus.STOPPED }
            .subscribeObservable({ reset() }, subId = RESET_WHEN_STOPPED_SUB_ID)
    }

    /**
     * Ends the snooze once a playlist with a different audiobook id than the one the snooze was
     * set on is played.
     */
    private fun resetWhenPlaylistChanged(audiobookId: String) {
        playedPlaylist
            .observe()
            .filterPresentFlowable()
            .filter { it.audiobookId != audiobookId }
            .subscribeFlowable({ reset() }, subId = RESET_WHEN_PLAYLIST_ID_CHANGED_SUB_ID)
    }

    /**
     * Starts countdown used in [setSnooze] to let countdown work
     * only when user starts playback
     */
    private fun observeCountdownOnPlayback() = playStateManager
        .observeConnected()
        .subscribeObservable({ isConnected ->
            if (isConnected) {
                // Decrements only while connected; on disconnect the decrement stops but the
                // remaining value is kept, so a later connection resumes from it.
                startCountdown()
            } else {
                releaseSubscription(COUNTDOWN_DECREMENT_SUB_ID)
            }
        }, subId = COUNTDOWN_DECREMENT_WHEN_PLAYER_STARTED_SUB_ID)

    /**
     * Each 1000 ms tick on the main scheduler subtracts one interval and clamps at zero, so 2500
     * becomes 1500, 500, then 0, which pauses and resets; ticks are dropped while the value is -1
     * or 0.
     */
    private fun startCountdown() = Observable
        .interval(COUNTDOWN_INTERVAL, COUNTDOWN_UNIT, schedulersProvider.mainScheduler())
        .filter { countdownSubject.value!! > 0 }
        .map { countdownSubject.value!! - COUNTDOWN_INTERVAL }
        .map { it.coerceAtLeast(0L) }
        .subscribeObservable({
            countdownSubject.accept(it.toInt())
            if (it.toInt() == 0) {
                pauseAndReset()
            }
        }, subId = COUNTDOWN_DECREMENT_SUB_ID)

    private fun resetCountdown() {
        Timber.d("resetCountdown")
        releaseSubscription(COUNTDOWN_DECREMENT_WHEN_PLAYER_STARTED_SUB_ID)
        releaseSubscription(COUNTDOWN_DECREMENT_SUB_ID)
        // Only a positive value goes back to -1, so a countdown that ran out keeps reading 0 after
        // the reset.
        if (countdownSubject.value!! > 0) {
            countdownSubject.accept(-1)
        }
    }

    private fun pauseAndReset() {
        playerController.pause()
        reset()
    }

    /**
     * Must run on the main thread; releases the marker and stop watchers and both countdown
     * subscriptions, then emits an empty Optional to snooze observers.
     */
    override fun reset() {
        assertMainThread()
        cancelResetSubscriptions()
        resetCountdown()
        snoozeOptionSubject.accept(Optional.empty())
    }

    private fun cancelResetSubscriptions() {
        Timber.d("resetItemCompletedSnooze")
        releaseSubscription(RESET_WHEN_MARKER_INDEX_TOO_FAR_SUB_ID)
        releaseSubscription(RESET_WHEN_PLAYLIST_ID_CHANGED_SUB_ID)
        releaseSubscription(RESET_WHEN_STOPPED_SUB_ID)
        releaseSubscription(SNOOZE_WHEN_MARKER_TO_SNOOZE_STARTED_SUB_ID)
    }
}
