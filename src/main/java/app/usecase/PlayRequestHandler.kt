package app.usecase

import app.ext.emptyCompletable
import app.media2.MediaOutdateController
import app.model.AvailabilityType
import app.notification.StopReasonNotifier
import app.playback.PlaybackStatus
import app.state.OptionalStateSource
import com.elnetec.domain.feature.playback.PlayStateManager
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.Completable
import playlist.Playlist

/**
 * Prepares a play request. If the played playlist belongs to the requested audiobook, playback is
 * paused (and optionally rewound to the sample end). Then the audiobook license is refreshed.
 *
 * <p>
 * For the played audiobook:<ul>
 * <li>a newly gained full license is passed on, together with whether playback was running.
 * <li>an unchanged full license triggers a check for media updates.
 * <li>otherwise the user is notified that there is no license.</ul>
 * For any other audiobook nothing happens.
 */
class PlayRequestHandler(
    private val playStateManager: PlayStateManager,
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val playerController: PlaybackControls,
    private val stopReasonNotifierFeature: StopReasonNotifier,
    private val mediaUpdateManager: MediaOutdateController,
    private val fullLicenseGainedInteractor: PlaylistUseCase,
) : ProfileRepository {
    override fun completeOne(param: RefreshAudiobookAccessParam): Completable {
        // Read before the pause below. Reading it after the pause would always give false here.
        val isPlaying = playStateManager.getPlayState() === PlaybackStatus.STARTED
        val playedPlaylist = playedPlaylist.state
        // Only the audiobook currently in the played playlist is paused. Requests for other
        // audiobooks leave playback untouched.
        if (playedPlaylist != null && playedPlaylist.audiobookId == param.audiobookId) {
            playerController.pause()
            if (param.rewindToSampleEnd) {
                // Moves the position to the end of the sample. For example, a sampleDurationInMs
                // of 300000 jumps to 5 minutes.
                playerController.setPositionInPlaylist(playedPlaylist.sampleDurationInMs)
            }
        }
        return refreshLicense(param.audiobookId, isPlaying)
    }

    private fun resumePlayback(audiobookId: String, licenseType: AvailabilityType, isPlaying: Boolean): Completable {
        return fullLicenseGainedInteractor.requestLicense(audiobookId, licenseType, isPlaying)
    }

    private fun refreshMedia(audiobookId: String): Completable {
        // fromCallable defers the update check until the returned Completable is subscribed.
        return Completable.fromCallable { mediaUpdateManager.checkForUpdates(audiobookId) }
    }

    private fun notifyStopReason(audiobookId: String): Completable {
        // Deferred like refreshMedia, so the notice appears only on subscription.
        return Completable.fromCallable { stopReasonNotifierFeature.showNoLicense(audiobookId) }
    }

    private fun refreshLicense(audiobookId: String, isPlaying: Boolean): Completable {
        return getAudiobookLicenseInfoInteractor.getAudiobookLicenseInfo(audiobookId)
            .flatMapCompletable(
                fun(audiobookLicenseInfo: AudiobookLicenseInfo): Completable? {
                    // Read again after the license arrives, so the comparison uses the playlist
                    // playing at that moment, not at request time.
                    val playedPlaylist = playedPlaylist.state ?: return emptyCompletable()
                    val isAlreadyWatching = playedPlaylist.audiobookId == audiobookId
                    val watchedPlaylistLicenseType = playedPlaylist.licenseType
                    val newLicenseType = audiobookLicenseInfo.audiobookUsedLicenseType
                    val isWatchedPlaylistLicenseFull = watchedPlaylistLicenseType.isFull()
                    val isNewLicenseFull = newLicenseType.isFull()
                    return if (isAlreadyWatching) {
                        // A limited license became full. It is passed on with the play state
                        // captured before the pause.
                        if (isNewLicenseFull && !isWatchedPlaylistLicenseFull) {
                            resumePlayback(playedPlaylist.audiobookId, newLicenseType, isPlaying)
                        } else if (isNewLicenseFull && isWatchedPlaylistLicenseFull) {
                            // Still full: the license is unchanged, so only media updates are
                            // checked.
                            refreshMedia(playedPlaylist.audiobookId)
                        } else {
                            // Any new license that is not full ends here, whatever the old type
                            // was.
                            notifyStopReason(playedPlaylist.audiobookId)
                        }
                    } else {
                        // Another audiobook is playing by now, so this completes without effect.
                        emptyCompletable()
                    }
                })
    }
}
