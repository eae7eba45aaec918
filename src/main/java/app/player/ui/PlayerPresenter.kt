/*
 * Presenter for the player controls screen that turns user actions into calls on the playback,
 * attachment, preference and dialog collaborators, and keeps a PlayerControlsView in sync with
 * them. Each view change goes through enqueue. attachView starts fourteen stream subscriptions,
 * each under its own key from the companion object. Several of them read the same playlist stream
 * but filter it differently, so marker, book and tick changes each refresh only their own part of
 * the view. The flag pendingInitialPlay is shared between construction and the play-state
 * subscription.
 */
package app.player.ui

import app.attachment.AttachmentRepository
import app.cache.CacheKeyStore
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlaybackControls
import app.dialogs.HostView
import app.ext.filterPresentFlowable
import app.ext.formatProgressLabel
import app.ext.formatTimeToString
import app.model.PreviewSource
import mvp.lce.RxBasePresenter
import app.optional.getOrNull
import app.playback.PlaybackStatus
import playlist.Playlist
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import snooze.SnoozeFeature
import app.state.OptionalStateSource
import app.state.StateSource
import app.view.BrowseView
import timber.log.Timber
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit

class PlayerPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val appPrefs: PlayerState,
    private val playerController: PlaybackControls,
    private val playStateManager: PlayStateManager,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val snoozeFeature: SnoozeFeature,
    private val attachmentsManager: AttachmentRepository,
    private val readAlertsStore: CacheKeyStore,
    private val dialogNavigator: HostView,
    private val isPlayerBuffering: StateSource<Boolean>
) : RxBasePresenter<PlayerControlsView>(sp) {

    // True until the first play state has been passed to the view
    private var pendingInitialPlay = true

    //player
    fun onPlayClicked() {
        attachmentsManager.clearAttachments()
        playerController.jumpBack()
    }

    fun onPauseClicked() {
        attachmentsManager.clearAttachments()
        playerController.jumpForward()
    }

    fun onNextClicked() {
        val current = playedPlaylist.state ?: return
        playerController.next()
    }

    fun onStopClicked() {
        playerController.togglePlayPause()
    }

    fun onPreviousClicked() {
        val current = playedPlaylist.state ?: return
        playerController.previous()
    }

    /**
     * The attachment clear runs inside the queued view action, not directly as in the click
     * handlers, so it happens only when that action runs. The label is passed with false, while
     * showSeekPreview passes true.
     */
    fun onSeekRequested(progressInMs: Int, totalInMs: Int) {
        enqueue { view ->
            attachmentsManager.clearAttachments()
            view.showSubtitle(formatProgressLabel(progressInMs, totalInMs), false)
        }
    }

    /**
     * The title request is made before the playlist check, so it is still scheduled when no
     * playlist is present yet. The target position is relative to the current marker's overall
     * start: a marker starting at 60000 ms with an offset of 5000 gives 65000 ms.
     */
    fun onSeekOffset(offsetInMs: Int) {
        bindTitleDelayed()
        val currentPlaylist = playedPlaylist.state ?: return
        playerController.setPositionInPlaylist(currentPlaylist.currentMarker.overallStartTimeInMs + offsetInMs)
    }

    /**
     * Same label as onSeekRequested, but passed with true, and attachments are left untouched.
     */
    fun showSeekPreview(progressInMs: Int, totalInMs: Int) {
        enqueue { view -> view.showSubtitle(formatProgressLabel(progressInMs, totalInMs), true) }
    }

    fun onSettingsOpened() {
        appTracker.logSnoozeClick()
        dialogNavigator.showQueue()
    }

    fun onSettingsClosed() {
        appTracker.logSpeedClick()
        dialogNavigator.showAbout()
    }

    /**
     * Opens the download state for this attachment id with the flag false and the cover-miniature
     * source.
     */
    fun onAttachmentCoverClicked(attachment: Attachment) {
        dialogNavigator.showDownloadState(attachment.id, false, PreviewSource.COVER_MINIATURE)
    }

    fun onTrackTimeModeToggled() {
        // Only the stored preference is flipped here; the view picks up the new mode through the
        // track-time-mode subscription in attachView.
        appPrefs.setTrackTimeMode(appPrefs.isTrackTimeMode().not())
    }

    //alerts
    fun markAlertRead(audiobookId: String, alertMessage: String) {
        val alertId = buildAlertId(audiobookId, alertMessage)
        readAlertsStore.remove(alertId)
    }

    /**
     * Builds the key from the audiobook id and the message's hash, for example "book1_" followed
     * by the hash digits. Equal messages for one book always map to the same key, but two
     * different messages with equal hashes would share a key.
     */
    private fun buildAlertId(audiobookId: String, alertMessage: String) = "${audiobookId}_${alertMessage.hashCode()}"

    //binding
    override fun attachView(view: PlayerControlsView) {
        super.attachView(view)
        if (Timber.treeCount > 0) {
            Timber.d("attachView")
        }
        // Only PlaybackStatus.STARTED counts as playing; every other status maps to false.
        val isPlaying = playStateManager.observePlayState().map { it == PlaybackStatus.STARTED }
        isPlaying.applyObservableSchedulers().subscribeObservable({ playing ->
                if (Timber.treeCount > 0) {
                    Timber.d("PLAY_PAUSE_STATE_SUB_ID [isPlaying: $playing]")
                }
                // The second argument is false only for the first play state handled over this
                // presenter's life. After that, pendingInitialPlay stays false and later calls
                // pass true, so a second attachView does not restore the initial case.
                enqueue { showControlState ->
                    showControlState.setPlayingState(playing, pendingInitialPlay.not())
                    pendingInitialPlay = false
                }
            }, subId = PLAY_PAUSE_STATE_SUB_ID)

        // The comparator treats playlists with the same current marker index as equal. Title,
        // ranges and button states are therefore refreshed when the marker changes, not on each
        // progress tick.
        val playlistObservable = playedPlaylist.observe().filterPresentFlowable().distinctUntilChanged { old, new -> old.currentMarker.index == new.currentMarker.index }
        playlistObservable.applyFlowableSchedulers().subscribeFlowable({ playlist ->
                if (Timber.treeCount > 0) {
                    Timber.d("PLAYLIST_PER_MARKER_SUB_ID [playlist: $playlist]")
                }
                enqueue { view ->
                    view.showSubtitle(playlist.currentMarker.title, false)
                    // The first value is the current marker's duration and the second is the whole
                    // playlist's duration.
                    view.setBufferedRange(playlist.currentMarker.durationInMs, playlist.totalDurationInMs)
                    view.setPreviousButtonActive(playlist.isPreviousMarkerListenable)
                    view.setNextEnabled(playlist.isNextMarkerListenable)
                }
            }, subId = PLAYLIST_PER_MARKER_SUB_ID)

        // A buffering flag must stay unchanged for 50 ms before it passes the debounce, so shorter
        // flips never reach the view. Repeated equal values are then dropped.
        val isBuffering = isPlayerBuffering.observe().debounce(50, TimeUnit.MILLISECONDS).distinctUntilChanged()
        isBuffering.applyFlowableSchedulers().subscribeFlowable({ value ->
                if (Timber.treeCount > 0) {
                    Timber.d("BUFFERING_SUB_ID [isBuffering: $value]")
                }
                enqueue { view ->
                    view.setBuffering(value)
                }
            }, subId = BUFFERING_SUB_ID)

        // Equality here is by audiobook id, so the cover and alert are handled once per book, not
        // once per marker or tick.
        val playlistObservableChangedId = playedPlaylist.observe().filterPresentFlowable().distinctUntilChanged { old, new -> old.audiobookId == new.audiobookId }
        playlistObservableChangedId.applyFlowableSchedulers().subscribeFlowable({ playlist ->
                if (Timber.treeCount > 0) {
                    Timber.d("PLAYLIST_PER_ID_SUB_ID [playlist: $playlist]")
                }
                enqueue { view ->
                    view.showCoverImage(playlist.coverImgUrl)
                    // A playlist without an alert still gets its cover shown; only the alert check
                    // is skipped.
                    val alert = playlist.alert ?: return@enqueue
                    val alertId = buildAlertId(playlist.audiobookId, alert)
                    // The alert is shown only when its key is absent from readAlertsStore.
                    if (readAlertsStore.contains(alertId).not()) {
                        view.showAlert(playlist.audiobookId, alert)
                    }
                }
            }, subId = PLAYLIST_PER_ID_SUB_ID)

        // Nothing is filtered out here, so every present playlist emission, including each
        // progress tick, updates the time display.
        playedPlaylist.observe().filterPresentFlowable().applyFlowableSchedulers().subscribeFlowable({ playlist ->
                if (Timber.treeCount > 0) {
                    Timber.d("PLAYLIST_SUB_ID [playlist tick]")
                }
                enqueue {
                    // Passes the marker index, the progress within that marker, and the progress
                    // across the whole playlist.
                    it.setTimeDisplay(playlist.currentMarker.index, playlist.currentMarkerProgressInMs, playlist.overallProgressInMs)
                }
            }, subId = PLAYLIST_SUB_ID)

        appPrefs.observeJumpBackTimeInS().applyObservableSchedulers().subscribeObservable({ jumpBackInS ->
                if (Timber.treeCount > 0) {
                    Timber.d("JUMP_BACK_TIME_SUB_ID [jumpBackInS: $jumpBackInS]")
                }
                enqueue { view ->
                    view.showJumpBackLabel(jumpBackInS.toString())
                }
            }, subId = JUMP_BACK_TIME_SUB_ID)

        appPrefs.observeJumpForwardTimeInS().applyObservableSchedulers().subscribeObservable({ jumpBackInS ->
                if (Timber.treeCount > 0) {
                    Timber.d("JUMP_FORWARD_TIME_SUB_ID [jumpBackInS: $jumpBackInS]")
                }
                enqueue { view ->
                    view.showJumpForwardLabel(jumpBackInS.toString())
                }
            }, subId = JUMP_FORWARD_TIME_SUB_ID)

        appPrefs.observeTrackTimeMode().subscribeObservable({ trackTimeMode ->
                if (Timber.treeCount > 0) {
                    Timber.d("TRACK_TIME_MODE_SUB_ID [trackTimeMode: $trackTimeMode]")
                }
                enqueue { view ->
                    view.setTrackTimeMode(trackTimeMode)
                }
            }, subId = TRACK_TIME_MODE_SUB_ID)

        // The snooze option is optional; getOrNull hands the view null when no snooze is active.
        val activeSnoozeOption = snoozeFeature.observeSnoozes().distinctUntilChanged()
        activeSnoozeOption.applyObservableSchedulers().subscribeObservable({ activeSnoozeOption ->
                if (Timber.treeCount > 0) {
                    Timber.d("ACTIVE_SNOOZE_SUB_ID [activeSnoozeOption: $activeSnoozeOption]")
                }
                enqueue { view ->
                    view.showSnoozeState(activeSnoozeOption.getOrNull())
                }
            }, subId = ACTIVE_SNOOZE_SUB_ID)

        val snoozeText = snoozeFeature.observeRemainingTime().distinctUntilChanged()
        // Values of zero or below are dropped, so the view keeps the last timer text it was shown.
        // For example, the sequence 3, 2, 1, 0 ends on 1's text.
        val snoozeAlive = snoozeText.filter { it > 0 }
        val timerTextStream = snoozeAlive.map { it.formatTimeToString() }
        timerTextStream.applyObservableSchedulers().subscribeObservable({ snoozeTimerText ->
                if (Timber.treeCount > 0) {
                    Timber.d("COUNTDOWN_LEFT_SUB_ID [snoozeTimerText: $snoozeTimerText]")
                }
                enqueue { view ->
                    view.showSnoozeTimer(snoozeTimerText)
                }
            }, subId = COUNTDOWN_LEFT_SUB_ID)

        appPrefs.observePlaybackSpeed().distinctUntilChanged().applyObservableSchedulers().subscribeObservable({ speed ->
                if (Timber.treeCount > 0) {
                    Timber.d("PLAYBACK_SPEED_SUB_ID [speed: $speed]")
                }
                enqueue { view ->
                    val isActive = speed != 1f
                    view.setSpeedActive(isActive)
                    if (isActive) {
                        view.showSpeedLabel((DecimalFormat("0.00").format(speed)) + "x")
                    }
                }
            }, subId = PLAYBACK_SPEED_SUB_ID)

        attachmentsManager.waveforms.applyFlowableSchedulers().subscribeFlowable({ ranges ->
                if (Timber.treeCount > 0) {
                    Timber.d("ATTACHMENT_MARK_RANGES_SUB_ID [ranges: $ranges]")
                }
                enqueue { view ->
                    view.setMarkedRanges(ranges.getOrElse(emptyArray()))
                }
            }, subId = ATTACHMENT_MARK_RANGES_SUB_ID)

        // Compares by the attachment's id, with an absent value giving null. A change from absent
        // to present, or between ids, passes through, while two absent values in a row are
        // suppressed. The progress in the pair does not affect this comparison.
        attachmentsManager.observeAttachments().distinctUntilChanged { old, new -> old.getOrNull()?.first?.id == new.getOrNull()?.first?.id }.applyFlowableSchedulers().subscribeFlowable({ attachmentAndProgressInMs ->
                if (Timber.treeCount > 0) {
                    Timber.d("ATTACHMENT_PER_ID_SUB_ID [attachmentAndProgressInMs: $attachmentAndProgressInMs]")
                }
                enqueue { view ->
                    val pair = attachmentAndProgressInMs.getOrNull()
                    view.showAttachment(pair?.first)
                }
            }, subId = ATTACHMENT_PER_ID_SUB_ID)

        // Unlike the per-id stream above, this one passes every emission, so progress updates
        // reach the view even when the attachment stays the same.
        attachmentsManager.observeAttachments().applyFlowableSchedulers().subscribeFlowable({ attachmentAndProgressInMs ->
                if (Timber.treeCount > 0) {
                    Timber.d("ATTACHMENT_PROGRESS_SUB_ID [attachmentAndProgressInMs: $attachmentAndProgressInMs]")
                }
                enqueue { view ->
                    val pair = attachmentAndProgressInMs.getOrNull()
                    view.showAttachmentProgress(pair?.second)
                }
            }, subId = ATTACHMENT_PROGRESS_SUB_ID)
    }

    // Shows the current marker title again one second after a seek
    private fun bindTitleDelayed() {
        // Waits for the first present playlist, then delays it one second. If the stream ends
        // before any playlist is present, firstOrError turns that into an error rather than a
        // value.
        val delayedTitle = playedPlaylist.observe().filterPresentFlowable().firstOrError().delay(1, TimeUnit.SECONDS)
        // The title is shown with the flag true, the same flag showSeekPreview uses.
        delayedTitle.applySingleSchedulers().subscribeSingle({ playlist -> enqueue { view -> view.showSubtitle(playlist.currentMarker.title, true) } })
    }

    /**
     * Each stream started in attachView uses a different key from this list.
     */
    companion object {
        private const val PLAY_PAUSE_STATE_SUB_ID = "play_pause_state_sub_id"
        private const val PLAYLIST_PER_MARKER_SUB_ID = "playlist_per_marker_sub_id"
        private const val BUFFERING_SUB_ID = "buffering_sub_id"
        private const val PLAYLIST_PER_ID_SUB_ID = "playlist_per_id_sub_id"
        private const val PLAYLIST_SUB_ID = "playlist_sub_id"
        private const val JUMP_BACK_TIME_SUB_ID = "jump_back_time_sub_id"
        private const val JUMP_FORWARD_TIME_SUB_ID = "jump_forward_time_sub_id"
        private const val TRACK_TIME_MODE_SUB_ID = "track_time_mode_sub_id"
        private const val ACTIVE_SNOOZE_SUB_ID = "active_snooze_sub_id"
        private const val COUNTDOWN_LEFT_SUB_ID = "countdown_left_sub_id"
        private const val PLAYBACK_SPEED_SUB_ID = "playback_speed_sub_id"
        private const val ATTACHMENT_MARK_RANGES_SUB_ID = "attachment_mark_ranges_sub_id"
        private const val ATTACHMENT_PER_ID_SUB_ID = "attachment_per_id_sub_id"
        private const val ATTACHMENT_PROGRESS_SUB_ID = "attachment_progress_sub_id"
    }
}
