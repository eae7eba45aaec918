/*
 * Stops local playback when the server's player state shows another device playing. For a
 * non-anonymous user it fetches that state. On a match it logs the event, stops the player and
 * shows the name of the audiobook playing elsewhere. For an anonymous user it returns an empty
 * Completable and sends no request, and the player's Single result is always discarded.
 */
package app.usecase

import app.notification.StopReasonNotifier
import app.player.PlayerState
import app.view.BrowseView
import app.auth2.UserSession
import app.ext.emptyCompletable
import com.elnetec.domain.feature.playback.PlaybackControls
import app.api.MainApiService
import io.reactivex.Completable

class PlayerStopInteractor(
    private val mainApiService: MainApiService,
    private val playerController: PlaybackControls,
    private val stopReasonNotifierFeature: StopReasonNotifier,
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val userManager: UserSession)
    : InboxQuery {


    override fun getCompletable():  Completable {
        // The user is read once, when getCompletable is called rather than at subscription, and a
        // null user makes !! throw at that point.
        val user = userManager.user
        return if (user!!.isAnonymous) {
            emptyCompletable()
        } else mainApiService.getPlayer()
            .doOnSuccess { player ->
                val differentOption =
                    player.device_id != null && player.device_id != appPrefs.getDeviceId()
                // Stopping needs both a non-null audiobook_name and a non-null device_id that
                // differs from appPrefs.getDeviceId().
                val isAnyMediaPlaying = player.audiobook_name != null
                // Playback is active on another device: stop here and tell the user why
                if (differentOption && isAnyMediaPlaying) {
                    appTracker.logPlayerStoppedByOtherDevice()
                    playerController.stop()
                    stopReasonNotifierFeature.showOtherDevicePlaying(player.audiobook_name!!)
                }
            }
            .ignoreElement()
    }


}
