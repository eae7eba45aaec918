/*
 * Drives the player bar view. On each attachView it starts four subscriptions and pushes their
 * results to the view through enqueue. It also forwards user actions to playback controls,
 * navigation and preferences. Play state becomes the play/pause icon, and the current playlist
 * becomes cover, title and subtitle. A change of the current marker updates only the subtitle. The
 * attachment stream becomes a progress range or null.
 */
package app.dravatec

import app.attachment.AttachmentRepository
import app.dialogs.Navigator
import app.ext.filterPresentFlowable
import app.notification.base.SchedulersProvider
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import app.playback.PlaybackStatus
import app.player.AppPreferences
import app.player.PlayerState
import app.state.OptionalStateSource
import app.view.BrowseView
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlaybackControls
import mvp.lce.RxBasePresenter
import playlist.Playlist
import timber.log.Timber

class DravaTecPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val activityNavigator: Navigator,
    private val appPrefs: PlayerState,
    private val cachePrefs: AppPreferences,
    private val playerController: PlaybackControls,
    private val playStateManager: PlayStateManager,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val attachmentsManager: AttachmentRepository
) : RxBasePresenter<DravaTecView>(sp) {
    private var isFirstAttach: Boolean = true // the first play state is shown without animation
    override fun attachView(view: DravaTecView) {
        super.attachView(view)

        // Sizes change only in large mode; otherwise the view keeps its layout defaults.
        if (appPrefs.isDravaTecLarge()) {
            enqueue { it.applyLayoutSizes() }
        }
        playStateManager.observePlayState()
            .map { it == PlaybackStatus.STARTED } // any state not STARTED equals to play button in UI
            .applyObservableSchedulers()
            .subscribeObservable({ isStarted ->
                enqueue {
                    it.setPlaying(isStarted, !isFirstAttach)
                }
                // This flag is never set back to true, so every later emission animates, including
                // after the view is attached again.
                isFirstAttach = false
            }, subId = "play_state_sub_id")

        playedPlaylist.observe()
            .filterPresentFlowable()
            .distinctUntilChanged { old, new -> old.audiobookId == new.audiobookId }
            .applyFlowableSchedulers()
            .subscribeFlowable({ playlist ->
                enqueue {
                    it.loadCover(playlist.audiobookId, playlist.coverImgUrl)
                    it.setTitle(playlist.title)
                    it.setSubtitle(playlist.currentMarker.title)
                }
            }, subId = "playlist_changes_sub_id")

        playedPlaylist.observe()
            .filterPresentFlowable()
            .distinctUntilChanged { old, new -> old.currentMarker.index == new.currentMarker.index }
            .applyFlowableSchedulers()
            .subscribeFlowable({ playlist ->
                enqueue {
                    it.setSubtitle(playlist.currentMarker.title)
                }
            }, subId = "playlist_title_change_sub_id")

        attachmentsManager.observeAttachments()
            .map { AttachmentProgressMapper(it) }
            .applyFlowableSchedulers()
            .subscribeFlowable({ optionalProgress ->
                enqueue {
                    val progress = optionalProgress.getOrNull()
                    // The guard skips building the log string when no Timber tree is planted.
                    if (Timber.treeCount > 0) {
                        Timber.d("setAttachmentProgress: $progress")
                    }
                    it.setAttachmentProgress(progress)
                }
            }, subId = "attachment_sub_id")
    }

    fun jumpBack() {
        playerController.jumpBack()
    }

    fun togglePlayPause() {
        playerController.togglePlayPause()
    }

    fun openPlayer() {
        appTracker.logPlayerExpand()
        activityNavigator.goToUpdateInfo()
    }

    fun clearCachePref() {
        cachePrefs.playedAudiobookId = ""
    }

    /**
     * Keeps the IntRange from the triple's second slot and drops the Attachment and String; an
     * empty input gives an empty result.
     */
    private object AttachmentProgressMapper : (Optional<Triple<Attachment, IntRange, String>>) -> Optional<IntRange> {
        override fun invoke(it: Optional<Triple<Attachment, IntRange, String>>): Optional<IntRange> =
            it.getOrNull()?.second.toOptional()
    }

    companion object
}
