/*
 * Keeps the published playlist and the player in step with the stored played-audiobook id. start()
 * subscribes to that id stream. Ids equal to the current playlist's id are dropped. An empty id
 * stops the player and publishes null, and any other id cancels the earlier load and starts a new
 * one. A successful load resets track time mode, starts a progress update, checks the media for
 * updates, stops the player and publishes the playlist. A failed load may show a dialog, and then
 * it clears the stored id.
 */
package app.domain.repository

import app.dialogs.HostView
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeObservableLogged
import app.ext.subscribeSingleLogged
import app.ext.subscribeSingleOnAndObserveOn
import app.media2.MediaOutdateController
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.player.PlayerState
import app.state.OptionalStateSource
import app.usecase.BaseAudiobookCallback
import app.usecase.ConfirmationFlow
import app.usecase.requestAudiobookMedia
import com.elnetec.domain.error.exception.AudiobookOnlineValidationRequiredException
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.disposables.Disposable
import playlist.Playlist

class AudiobookPlaybackPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val cachePrefs: AppPreferences,
    private val appPrefs: PlayerState,
    private val playerController: PlaybackControls,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val createPlaylistInteractor: ConfirmationFlow,
    private val updateCurrentPlayProgressInteractor: BaseAudiobookCallback,
    private val mediaUpdateManager: MediaOutdateController,
    private val dialogNavigator: HostView
) : VolumeFeature {

    /**
     * Holds only the latest load, so disposing it before each new load or clear keeps an older,
     * slower result from being published over a newer choice.
     */
    private var currentSubscription: Disposable? = null

    override fun start() {
        observeAudiobookChanges()
    }

    private fun subscribeToAudiobook(audiobookId: String): Disposable {
        return createPlaylistInteractor.requestAudiobookMedia(audiobookId)
                .subscribeSingleOnAndObserveOn(schedulersProvider)
                .subscribeSingleLogged(
                        { audiobook -> applyLoadedAudiobook(audiobookId, audiobook) },
                        { throwable -> handleLoadError(audiobookId, throwable) }
                )
    }

    private fun observeAudiobookChanges(): Disposable {
        // The filter compares against the playlist already published, so a repeat of the same id
        // neither reloads nor stops playback.
        return cachePrefs.observePlayedAudiobookId
                .filter { audiobookId ->
                    audiobookId != playedPlaylist.state?.audiobookId
                }
                .subscribeObservableLogged(onNext = { audiobookId ->
                    if (audiobookId.isEmpty()) {
                        currentSubscription?.dispose()
                        playerController.stop()
                        playedPlaylist.publish(null)
                    } else {
                        currentSubscription?.dispose()
                        currentSubscription = subscribeToAudiobook(audiobookId)
                    }
                })
    }

    private fun handleLoadError(
        audiobookId: String,
        throwable: Throwable
    ) {
        when (throwable) {
            is AudiobookOnlineValidationRequiredException -> {
                dialogNavigator.showAuthor(audiobookId)
            }
        }

        // This runs for every error type, not only the validation case, so a failed id never stays
        // stored as the played audiobook.
        cachePrefs.playedAudiobookId = ""
    }

    private fun applyLoadedAudiobook(audiobookId: String, audiobook: Playlist) {
        appPrefs.setTrackTimeMode(false)
        // The progress update is fire-and-forget, and the playlist is published without waiting
        // for it to complete.
        updateCurrentPlayProgressInteractor.getCompletable().subscribeCompletableOnJobLogged(schedulersProvider)
        mediaUpdateManager.checkForUpdates(audiobookId)
        playerController.stop()
        playedPlaylist.publish(audiobook)
    }
}
