/*
 * Drives the playlist screen from a shared optional Playlist state, and turns marker taps and the
 * remove-files action into playback, tracking and download calls. attachView builds one outer
 * stream keyed on the audiobook id. Each time a different audiobook appears, it shows that
 * playlist and starts three inner streams, each filtered to present values and deduplicated on one
 * property: the reduced-to-outdated flag, the current marker index and whether the license is
 * full. Each stream carries its own subscription id.
 */
package app.playlistui

import app.dialogs.HostView
import app.ext.filterPresentFlowable
import app.media2.MediaOutdateController
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.view.BrowseView
import com.elnetec.data.memory.entity.Marker
import com.elnetec.domain.feature.playback.PlaybackControls
import javax.inject.Inject
import mvp.lce.RxBasePresenter
import playlist.Playlist

class PlaylistPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val dialogNavigator: HostView,
    private val appTracker: BrowseView,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerController: PlaybackControls,
    private val mediaUpdateManager: MediaOutdateController
) : RxBasePresenter<PlaylistView>(sp) {

    companion object {
        const val PLAYLIST_PER_ID_SUB_ID = "PLAYLIST_PER_ID_SUB_ID"
        const val PLAYLIST_PER_MARKER_INDEX_SUB_ID = "PLAYLIST_PER_MARKER_INDEX_SUB_ID"
        const val PLAYLIST_PER_LICENSE_STATE_CHANGED_SUB_ID = "PLAYLIST_PER_LICENSE_STATE_CHANGED_SUB_ID"
        const val PLAYLIST_PER_REDUCED_STATE_SUB_ID = "PLAYLIST_PER_REDUCED_STATE_SUB_ID"
    }

    /**
     * With license states not-full, not-full, full, the dedup passes not-full and then full, and
     * skip(1) drops the first, so only the change to full redraws the list.
     */
    override fun attachView(view: PlaylistView) {
        super.attachView(view)

        // Absent states are dropped, and playlists with the same audiobook id count as one, so
        // changes within one audiobook never reach this stream.
        val playlistId = playedPlaylist.observe()
            .filterPresentFlowable()
            .distinctUntilChanged { old, new -> old.audiobookId == new.audiobookId }

        // Each new audiobook re-subscribes the per-playlist streams below
        playlistId
            .applyFlowableSchedulers()
            .subscribeFlowable(
                subId = PLAYLIST_PER_ID_SUB_ID,
                onNext = { playlist ->
                    view.showPlaylist(playlist.audiobookId, playlist)

                    playedPlaylist.observe()
                        .filterPresentFlowable()
                        .distinctUntilChanged { old, new -> old.isReducedToOutdatedItems == new.isReducedToOutdatedItems }
                        .applyFlowableSchedulers()
                        .subscribeFlowable(
                            subId = PLAYLIST_PER_REDUCED_STATE_SUB_ID,
                            onNext = { playlist ->
                                view.setReducedHeaderVisible(playlist.isReducedToOutdatedItems)
                            }
                        )

                    playedPlaylist.observe()
                        .filterPresentFlowable()
                        .map { it.currentMarker.index }
                        .distinctUntilChanged()
                        .applyFlowableSchedulers()
                        .subscribeFlowable(
                            subId = PLAYLIST_PER_MARKER_INDEX_SUB_ID,
                            onNext = { currMarkerIndex -> view.scrollToMarker(currMarkerIndex) }
                        )

                    // The first emission is already shown above; only later license changes redraw
                    playedPlaylist.observe()
                        .filterPresentFlowable()
                        .distinctUntilChanged { old, new ->
                            old.licenseType.isFull() == new.licenseType.isFull()
                        }
                        .skip(1)
                        .applyFlowableSchedulers()
                        .subscribeFlowable(
                            subId = PLAYLIST_PER_LICENSE_STATE_CHANGED_SUB_ID,
                            onNext = {
                                view.showPlaylist(it.audiobookId, it)
                            }
                        )
                }
            )
    }

    /**
     * A listenable marker is logged and played from its overall start time in the playlist; any
     * other marker calls setFavorite with false for the audiobook instead.
     */
    fun playMarker(marker: Marker, audiobookId: String) {
        if (marker.isListenable) {
            appTracker.logChapterClick(marker.index, audiobookId)
            playerController.setPositionInPlaylist(marker.overallStartTimeInMs)
            playerController.play()
        } else {
            dialogNavigator.setFavorite(audiobookId, false)
        }
    }

    /**
     * Reads the current state once. With no playlist, nothing is requested and null is returned;
     * otherwise requestDownload is called for its audiobook id.
     */
    fun removeFiles(): Unit? = playedPlaylist.state?.let { playlist ->
        mediaUpdateManager.requestDownload(playlist.audiobookId)
    }
}
