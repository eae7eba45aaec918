/*
 * Feeds PlayerView from the currently played playlist and handles the player's menu actions.
 * attachView opens three streams through CastPresenter's scheduler and subscribe helpers, and each
 * stream is tagged with a subId key. The first stream follows playlist changes. The second
 * navigates to search once no playlist is present. The third shows download dialogs for
 * attachments. The menu actions read a snapshot of the playlist state and ask the favourite
 * interactor to flag or unflag the audiobook, offering undo.
 */
package com.elnetec.presentation.screen.player

import app.attachment.AttachmentRepository as AttachmentsManager
import app.cast.CastPresenter
import com.elnetec.data.memory.entity.ProductAndFav
import com.elnetec.presentation.common.base.host.enums.HostScreen
import app.ext.filterPresentFlowable
import javax.inject.Inject
import app.model.PreviewSource
import app.dialogs.Navigator as ActivityNavigator
import app.dialogs.HostView as DialogNavigator
import app.optional.Optional
import playlist.Playlist
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.state.ValueSource
import app.usecase.FavouritesSource as GetFavouritesInteractor
import app.usecase.ToggleFavouriteInteractor
import app.usecase.observeFaved
import app.usecase.requestProduct
import app.usecase.requestProductFlagged

class PlayerPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val getFavouritesInteractor: GetFavouritesInteractor,
    private val toggleFavouriteInteractor: ToggleFavouriteInteractor,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val attachmentsManager: AttachmentsManager,
    private val dialogNavigator: DialogNavigator,
    private val activityNavigator: ActivityNavigator,
    private val favStateChanged: ValueSource<ProductAndFav>
) : CastPresenter<PlayerView>(sp) {

    /**
     * One key per subscription opened in attachView, including the favourite refresh subscription
     * that is nested inside the favourite lookup.
     */
    companion object {
        private const val PLAYLIST_PER_ID_UPDATE_SUB_ID = "PLAYLIST_PER_ID_UPDATE_SUB_ID"
        private const val CLOSE_PLAYER_WHEN_NO_PLAYLIST_SUB_ID = "CLOSE_PLAYER_WHEN_NO_PLAYLIST_SUB_ID"
        private const val SHOW_ATTACHMENT_DETAILS_SUB_ID = "SHOW_ATTACHMENT_DETAILS_SUB_ID"
        private const val FAVOURITE_STATE_SUB_ID = "FAVOURITE_STATE_SUB_ID"
        private const val REFRESH_FAV_STATE_SUB_ID = "REFRESH_FAV_STATE_SUB_ID"
    }

    // Passes only while no playlist is present
    private object PlaylistPresentFilter : (Optional<Playlist>) -> Boolean {
        /**
         * Used together with firstElement in attachView, so only the first absent value leads to
         * navigation.
         */
        override fun invoke(optional: Optional<Playlist>): Boolean =
            !optional.isPresent
    }

    /**
     * Playlists with the same audiobookId count as equal. For example, with audiobooks A, A
     * (updated), then B, only the first A and B pass distinctUntilChanged.
     */
    private object SameAudiobookComparator : (Playlist, Playlist) -> Boolean {
        override fun invoke(old: Playlist, new: Playlist): Boolean =
            old.audiobookId == new.audiobookId
    }

    /**
     * For each new audiobook, the view gets the title and cover. A one-shot lookup then sets the
     * favourite flag, and only after that lookup succeeds does a listener on favStateChanged
     * start, filtered to that audiobook's id. The first time playedPlaylist reports no playlist,
     * the presenter calls goToSearch. Every attachment emitted by showAttachmentAutomatically
     * opens the download-state dialog with PreviewSource.PLAYER.
     */
    override fun attachView(view: PlayerView) {
        super.attachView(view)

        (
            playedPlaylist.observe().filterPresentFlowable()
                .distinctUntilChanged(SameAudiobookComparator)
        ).applyFlowableSchedulers().subscribeFlowable(onNext = { playlist ->
            view.showTitle(playlist.title)
            view.showCover(playlist.coverImgUrl)

            (getFavouritesInteractor.observeFaved(playlist.audiobookId)).applySingleSchedulers()
                .subscribeSingle(
                    onSuccess = { isFaved ->
                        view.setFavourite(isFaved)
                        favStateChanged.observe()
                            .filter { it.product.id == playlist.audiobookId }
                            .subscribeFlowable(
                                onNext = { view.setFavourite(it.isFaved) },
                                subId = REFRESH_FAV_STATE_SUB_ID
                            )
                    },
                    subId = FAVOURITE_STATE_SUB_ID
                )
        }, subId = PLAYLIST_PER_ID_UPDATE_SUB_ID)

        (
            playedPlaylist.observe()
                .filter(PlaylistPresentFilter)
                .firstElement()
        ).applyMaybeSchedulers().subscribeMaybe(onSuccess = {
            activityNavigator.goToSearch()
        }, subId = CLOSE_PLAYER_WHEN_NO_PLAYLIST_SUB_ID)

        (attachmentsManager.showAttachmentAutomatically()).applyObservableSchedulers().subscribeObservable(
            onNext = { attachment ->
                dialogNavigator.showDownloadState(attachment.id, isDownloading = true, previewSource = PreviewSource.PLAYER)
            }, subId = SHOW_ATTACHMENT_DETAILS_SUB_ID
        )
    }

    /**
     * Each action returns null and does nothing when no playlist is set. Here the audiobook id is
     * passed with HostScreen.DETAILS to dialogNavigator.showErrorMessage.
     */
    fun showDetails() = playedPlaylist.state?.let { dialogNavigator.showErrorMessage(it.audiobookId, HostScreen.DETAILS) }
    /**
     * The view is not touched here; the menu changes only when setFavourite runs from the streams
     * started in attachView.
     */
    fun unfavourite() = playedPlaylist.state?.let { toggleFavouriteInteractor.requestProductFlagged(it.audiobookId, offerUndo = true).applyCompletableAsDisposable() }
    fun favourite() = playedPlaylist.state?.let { toggleFavouriteInteractor.requestProduct(it.audiobookId, offerUndo = true).applyCompletableAsDisposable() }
}
