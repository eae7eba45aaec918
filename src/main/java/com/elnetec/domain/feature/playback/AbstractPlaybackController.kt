/*
 * Implements player logic shared by subclasses on top of a shared Playlist state. Seek, jump and
 * marker commands are turned into an item index and an offset within that item, the new position
 * is published to playedPlaylist, and then the subclass is asked to prepare or resume. Player
 * state lives in a private relay whose only writer is setPlayerState. Two subscriptions made at
 * construction react to it: one keeps the screen on while started, and the other runs a 500 ms
 * ticker that copies the position the subclass reports into the playlist. Subclasses supply the
 * current position and the item-change and next-item decisions, and receive onStart, onStop and
 * onPlaylistUpdate callbacks.
 */
package com.elnetec.domain.feature.playback

import timber.log.Timber

import android.annotation.SuppressLint
import app.ext.doNothing
import app.ext.filterPresentFlowable
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.empty
import app.optional.getOrNull
import app.optional.toOptional
import app.playback.PlaybackDirection
import app.playback.PlaybackStatus
import app.playback.PlayerState
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import app.state.ValueSource
import com.jakewharton.rxrelay2.BehaviorRelay
import diagnostics.ErrorReporter
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import playlist.ItemIndexAndProgress
import playlist.Playlist

/**
 * The 15 s threshold for previousMarker, held in ms (15000) because it is compared with
 * currentMarkerProgressInMs.
 */
private val MIN_POSITION_TO_GO_TO_PREV = TimeUnit.SECONDS.toMillis(15)

abstract class AbstractPlaybackController(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerPreset: PlayerPreset,
    private val playStateManager: PlayStateManager,
    private val wakeLockManager: WakeLockManager,
    private val playlistCompleted: ValueSource<String>
) : LocalPlayer,
    SubscriptionManager {

    // The relay is created with a default and replays its latest value to each subscriber, so its
    // value is never null and the !! in currentState holds.
    private val stateRelay = BehaviorRelay.createDefault<PlayerState>(PlayerState.IDLE_OR_PREPARING)
    protected val currentState: PlayerState get() = stateRelay.value!!

    override val isStarted: Boolean get() = currentState.isStarted()

    // SubscriptionManager keys subscriptions here. The progress ticker is stored under
    // "update_progress_from_player_sub_id" and is ended by releasing that key.
    override val disposablesMap: disposables.DisposableMap<String, Disposable> = disposables.DisposableMap()

    abstract fun shouldResetOnItemChange(): Boolean
    abstract fun hasNextItem(): Boolean
    abstract fun observeCurrentItem(): Optional<ItemIndexAndProgress>
    open fun onPlaylistUpdate(playlist: Playlist) {
    }

    open fun onStop(playlist: Playlist) {}
    open fun onStart(playlist: Playlist) {}


    // Both subscriptions are made here, so every later setPlayerState call, from this class or a
    // subclass, reaches them.
    init {
        subscribeToStartedState()
        syncWakeLockWithState()
    }


    // While the player is started, the player position is mirrored into the played playlist.
    @SuppressLint("CheckResult")
    private fun subscribeToStartedState() {
        // Reducing the state to a started flag before distinctUntilChanged means a change between
        // two started states does not restart the ticker, and a change between two non-started
        // states does not call onStop again.
        stateRelay
            .map { it.isStarted() }
            .distinctUntilChanged().subscribeObservable { started ->
            val log = Timber
            if (started) {
                // The treeCount check avoids building log strings when no logging tree is planted.
                if (log.treeCount > 0) {
                    log.i("### start updating playlist time")
                }
                playedPlaylist.state?.let(::onStart)
                // Each tick yields either an updated playlist or an empty Optional, and
                // filterPresentFlowable drops the empty ones. onBackpressureLatest keeps only the
                // newest position if publishing falls behind.
                Flowable.interval(500, TimeUnit.MILLISECONDS, schedulersProvider.mainScheduler())
                        .map {
                            if (log.treeCount > 0) {
                                log.d("### tick")
                            }
                            if (currentState.isStarted()) {
                                observeCurrentItem().getOrNull()?.let { (itemIndex, itemProgressInMs) ->
                                    when {
                                        // A reported progress of 0 ms is dropped rather than
                                        // written back, so the stored position is not reset to the
                                        // item start.
                                        itemProgressInMs == 0 -> empty<Playlist>().also {
                                            if (log.treeCount > 0) {
                                                log.d("### tick ignored (zero position, possibly completed)")
                                            }
                                        }

                                        else -> playedPlaylist.state
                                            ?.withPosition(itemIndex, itemProgressInMs)
                                            .toOptional()
                                    }
                                } ?: empty<Playlist>().also {
                                    if (log.treeCount > 0) {
                                        log.d("### tick ignored (unknown position or item index - no playlist state?)")
                                    }
                                }
                            } else {
                                empty<Playlist>().also {
                                    if (log.treeCount > 0) {
                                        log.d("### tick ignored (player state not started)")
                                    }
                                }
                            }
                        }.filterPresentFlowable()
                        .onBackpressureLatest()
                        .doOnNext { newPlaylist ->
                            onPlaylistUpdate(newPlaylist)
                            if (log.treeCount > 0) {
                                log.d("### updating playlist [time: ${newPlaylist.currItemProgressInMs}]")
                            }
                            // onPlaylistUpdate has already seen this playlist before it is
                            // published to playedPlaylist.
                            playedPlaylist.publish(newPlaylist)
                        }.subscribeFlowable({ },
                    { error ->
                        ErrorReporter.recordError(error, "Error $error")
                        // An error ends the ticker after it is reported. The ticker starts again
                        // only when the started flag next turns true.
                        val errorLog = Timber
                        if (errorLog.treeCount > 0) {
                            errorLog.e(error, "Error $error")
                        }
                    },
                    subId = "update_progress_from_player_sub_id"
                )
            } else {
                if (log.treeCount > 0) {
                    log.i("stop updating playlist")
                }
                // The ticker is released before onStop, so subclasses hear of the stop after
                // position mirroring has ended.
                releaseSubscription("update_progress_from_player_sub_id")
                playedPlaylist.state?.let(::onStop)
            }
        }
    }

    private fun syncWakeLockWithState() {
        // This filters on the whole state, not on the started flag, so setKeepScreenOn can receive
        // the same boolean twice when the state moves between two non-started states.
        stateRelay.distinctUntilChanged().subscribeObservable { state ->
            wakeLockManager.setKeepScreenOn(state.isStarted())
        }
    }

    // The default for started is read from playStateManager at call time. seekToItemPosition
    // relies on it, so a seek triggers onStart only while the play state is STARTED. audiobookId
    // is not used here.
    protected open fun onPrepared(
        audiobookId: String,
        started: Boolean = playStateManager.getPlayState() == PlaybackStatus.STARTED
    ) {
        if (started) {
            playedPlaylist.state?.let(::onStart)
        }
    }

    override fun seekTo(timeInMs: Int) {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("setPositionInPlaylist [time: $timeInMs] ")
        }
        // Walks the items, adding up their durations until the overall time falls inside one. For
        // durations [60000, 90000] and 75000, item 0 fails (75000 ≥ 60000), then item 1 matches
        // with offset 15000. A time at or past the total, an empty playlist or a null state does
        // nothing.
        playedPlaylist.state?.let {
            var currProgress = 0
            it.items.forEachIndexed { index, item ->
                if (timeInMs < currProgress + item.durationInMs) {
                    seekToItemPosition(index, timeInMs - currProgress)
                    // This is a non-local return from seekTo that stops the walk at the first
                    // matching item.
                    return
                }
                currProgress += item.durationInMs
            }
        }
    }

    // Past 15 s into the current marker (or without a previous one) the current marker restarts.
    override fun previousMarker(handleAsJumpBack: Boolean) {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("prevMarker [handleAsJumpBack: $handleAsJumpBack]")
        }
        doNothing()
        // The previous marker is chosen only when the current marker has run for at most 15000 ms
        // and isPreviousMarkerMissing is false. For example, 20 s into a marker takes the else
        // branch below.
        playedPlaylist.state?.let { playlist ->
            val startPrevMarker = playlist.currentMarkerProgressInMs > MIN_POSITION_TO_GO_TO_PREV
            val skipMarkerOrItem = startPrevMarker or playlist.isPreviousMarkerMissing
            if (!skipMarkerOrItem) {
                if (handleAsJumpBack) {
                    // Measured back from the current marker's start, not the previous marker's. A
                    // start of 300000 with a 30 s backward seek gives 270000, and a negative
                    // result is clamped to 0.
                    val phantomTime =
                        (playlist.currentMarker.overallStartTimeInMs - playerPreset.backwardSeekSeconds * 1000)
                    seekTo(phantomTime.coerceAtLeast(0))
                } else {
                    seekTo(playlist.previousMarker!!.overallStartTimeInMs)
                }
            } else {
                seekTo(playlist.currentMarker.overallStartTimeInMs)
            }
        }
    }

    override fun jump(direction: PlaybackDirection) {
        val log = Timber
        if (log.treeCount > 0) {
            log.i("jump [direction: $direction]")
        }
        doNothing()
        playedPlaylist.state?.let { state ->
            val currentDuration = state.currentItem.durationInMs
            val value =
                if (direction == PlaybackDirection.BACKWARD) -playerPreset.backwardSeekSeconds else playerPreset.forwardSeekSeconds
            // Seek seconds become ms. For example, progress 10000 with a 30 s backward seek gives
            // -20000, which goes to previousMarker(true), and that may still only restart the
            // current marker if it has run past 15 s.
            val newPosition = state.currItemProgressInMs + (value * 1000)
            when {
                newPosition < 0 -> previousMarker(true)
                // Landing within 100 ms of the item end, or past it, moves to the next marker
                // instead of seeking inside the item.
                newPosition + 100 > currentDuration -> nextMarker()
                else -> seekToItemPosition(state.currItemIndex, newPosition)
            }
        }
    }

    override fun nextMarker() {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("nextMarker")
        }
        doNothing()
        // Does nothing when there is no next marker or no playlist. skipToNextItem below follows
        // the same pattern for nextItem.
        playedPlaylist.state?.let { playlist ->
            playlist.nextMarker?.let { nextMarker ->
                seekTo(nextMarker.overallStartTimeInMs)
            }
        }
    }

    open fun skipToNextItem() {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("next")
        }
        doNothing()
        playedPlaylist.state?.let { playlist ->
            playlist.nextItem?.let { nextItem ->
                seekTo(nextItem.overallStartTimeInMs)
            }
        }
    }

    protected fun onItemCompleted(playlist: Playlist) {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("onItemCompleted")
        }
        // When a next item exists, it is played only if the subclass allows it through
        // hasNextItem. Otherwise the playlist counts as complete only when clampedProgressInMs is
        // at least 99.
        if (playlist.nextItem != null) {
            if (hasNextItem()) {
                skipToNextItem()
            }
        } else if (playlist.clampedProgressInMs >= 99) {
            onPlaylistCompleted(playlist)
        }
    }

    open fun seekToItemPosition(itemIndex: Int, progressInMs: Int) {
        // onStop runs even when the target below is rejected.
        playedPlaylist.state?.let(::onStop)
        playedPlaylist.state?.let { playlist ->
            playlist.getItemAt(itemIndex)?.let { item ->
                val log = Timber
                if (log.treeCount > 0) {
                    log.d("setPositionInItem [time: $progressInMs] [index: $itemIndex]")
                }
                // The target is used only if the index exists and the offset is below that item's
                // duration. Otherwise nothing is published.
                if (progressInMs < item.durationInMs) {
                    playedPlaylist.publish(playlist.withPosition(itemIndex, progressInMs))
                    if (shouldResetOnItemChange()) {
                        // playlist is the snapshot taken before publishing, so currItemIndex here
                        // is still the old index. Setting IDLE_OR_PREPARING also stops the ticker
                        // through the started-state subscription.
                        if (playlist.currItemIndex != itemIndex) {
                            setPlayerState(PlayerState.IDLE_OR_PREPARING)
                        }
                    }
                    when {
                        // An idle or preparing player must be prepared again. Otherwise onPrepared
                        // resumes it through onStart if the play state is STARTED.
                        currentState.isIdleOrPreparing() -> prepare()
                        else -> onPrepared(audiobookId = playlist.audiobookId)
                    }
                }
            }
        }
    }

    protected open fun onPlaylistCompleted(playlist: Playlist) {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("onPlaylistCompleted")
        }
        // The guard makes completion one-shot: the audiobook id is published and the play state is
        // set to STOPPED only once, until the player state changes away from PLAYLIST_COMPLETED.
        if (stateRelay.value != PlayerState.PLAYLIST_COMPLETED) {
            playlistCompleted.publish(playlist.audiobookId)
            setPlayerState(PlayerState.PLAYLIST_COMPLETED)
            playStateManager.setPlayState(PlaybackStatus.STOPPED)
        }
    }

    protected fun setPlayerState(value: PlayerState) {
        // This is the only write to the relay. Both init subscriptions react to each value
        // accepted here.
        stateRelay.accept(value)
    }

    companion object
}
