/*
 * Implements the two ways of refreshing the played playlist after media becomes outdated.
 * reducePlaylist keeps the current playlist but strips media that is not fully downloaded, and
 * records the audiobook id in the preferences set of outdated audiobooks. recreatePlaylist deletes
 * the audiobook's media, optionally its play progress, and publishes a freshly requested playlist.
 * Both do their work in doOnSuccess, navigating to search and publishing null before the new
 * playlist. They open the update-info screen only when the whole chain succeeds.
 */
package app.media2

import app.cache.PlayProgressStore
import app.dialogs.Navigator
import app.ext.andThenIf
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import app.usecase.ConfirmationFlow
import app.usecase.LangsRepository
import app.usecase.AudiobookMediaInfosRequest
import app.usecase.OtherParamsInteractor
import app.usecase.deleteAudiobooksMedia
import app.usecase.requestAudiobookMedia
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import playlist.Playlist
import disposables.DisposableMap

class PlaylistManager(private val schedulersProvider: SchedulersProvider,
                      private val cachePrefs: AppPreferences,
                      private val getAudiobookMediaInfosInteractor: LangsRepository,
                      private val deleteAudiobooksMediaInteractor: OtherParamsInteractor,
                      private val createPlaylistInteractor: ConfirmationFlow,
                      private val playProgressStore: PlayProgressStore,
                      private val activityNavigator: Navigator,
                      private val playedPlaylist: OptionalStateSource<Playlist>,
                      private val playlistReducer: PlaylistReducer) : PlaylistUpdater, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    override fun reducePlaylist(audiobookId: String) {
        // The 500 ms timeout covers this lookup, so a slow lookup fails the chain and
        // goToUpdateInfo is never called.
        getAudiobookMediaInfosInteractor.singleOne(AudiobookMediaInfosRequest(audiobookId))
            .doOnSuccess {
                activityNavigator.goToSearch()

                // Copies into a new HashSet before adding, so a new set instance is assigned and
                // the one read from preferences is not mutated.
                val selectedIds = cachePrefs.outdatedMediaAudiobookIdsSet.toHashSet()
                selectedIds.add(audiobookId)
                cachePrefs.outdatedMediaAudiobookIdsSet = selectedIds


                val playlist = playedPlaylist.state
                // Without a published playlist, the preference update and the navigation still
                // happen, but nothing is republished.
                if (playlist != null) {
                    // remove playlist so that all references to playlist are cleaned.
                    // ensure ui update

                    val mediaUrisToReduce = it.values
                        .filter { mediaInfo2 ->  !mediaInfo2.isDownloadedFull}
                        .map {  mediaInfo2 -> mediaInfo2.mediaUri }

                    val newPlaylist = playlistReducer.reduce(playlist, mediaUrisToReduce)

                    playedPlaylist.publish(null)
                    playedPlaylist.publish(newPlaylist)
                }
            }
            .timeout(500L, TimeUnit.MILLISECONDS)
            .subscribeSingleOnAndObserveOn(schedulersProvider)
            .subscribeSingle({
                activityNavigator.goToUpdateInfo()
            }, subId = "reduce_playlist_sub_id")
    }

    override fun recreatePlaylist(audiobookId: String, deleteMedia: Boolean) {
        // deleteMedia is passed only to andThenIf together with the play-progress deletion. The
        // media deletion itself runs in every case and finishes before new media is requested.
        deleteAudiobooksMediaInteractor.deleteAudiobooksMedia(audiobookId)
                .andThenIf(deleteMedia, playProgressStore.deleteAsync(audiobookId))
                .andThen(createPlaylistInteractor.requestAudiobookMedia(audiobookId, forceRefreshMedia = true))
                .doOnSuccess {
                    activityNavigator.goToSearch()

                    // remove playlist so that all references to playlist are cleaned.
                    playedPlaylist.publish(null)

                    // update ui
                    playedPlaylist.publish(it)
                }
                .subscribeSingleOnAndObserveOn(schedulersProvider)
                .subscribeSingle({
                    activityNavigator.goToUpdateInfo()
                }, subId = "recreate_playlist_sub_id")
    }
}
