/*
 * On eject, stops the player, pauses downloads and shows a rating prompt, but only when the
 * ejected title matches the stored storage path. The work runs inside Completable.fromAction, so
 * nothing happens until the Completable is subscribed, and it runs again on each subscription.
 */
package app.usecase

import app.dialogs.HostView
import app.media.DownloadServiceController
import app.player.PlayerState
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.Completable

class PlaybackEjectHandler(
    private val exoDownloadServiceController: DownloadServiceController,
    private val dialogNavigator: HostView,
    private val appPrefs: PlayerState,
    private val playerController: PlaybackControls,
) : ContentContract {

    /**
     * Acts only when the ejected title equals the stored current title. Otherwise nothing is
     * stopped, paused or shown.
     */
    private fun stopPlaybackIfCurrent(param: PlaybackEjectParam) = with(param) {
        if (title == appPrefs.getStoragePath()) {
            playerController.stop()
            exoDownloadServiceController.pauseDownloads()
            dialogNavigator.showRatingPrompt()
        }
    }

    override fun completeOne(param: PlaybackEjectParam): Completable =
        Completable.fromAction { stopPlaybackIfCurrent(param) }
}
