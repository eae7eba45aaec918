/*
 * Toggles the offline-mode flag stored in PlayerState, choosing the direction from the flag's
 * current value. Turning off happens at once. Turning on is refused while downloads are
 * unfinished. Otherwise it refreshes downloaded licenses and applies the change only after that
 * Completable completes. Each actual switch is logged to BrowseView.
 */
package app.usecase

import app.dialogs.HostView
import app.ext.emptyCompletable
import app.media.DownloadRepository
import app.media3.PlaybackPlayer
import app.player.AppPreferences
import app.player.PlayerState
import app.view.BrowseView
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.feature.playback.PlaybackControls
import com.elnetec.presentation.common.base.host.enums.ContentState
import io.reactivex.Completable

/**
 * Activates or deactivates offline mode. To turn on offline mode, tries to refresh licenses
 * immediately, therefore can display loading indicator if no unfinished downloads.
 * Only turns on offline mode if the license refresh completed successfully.
 */
class OfflineModeToggleInteractor(
    private val refreshDownloadedFilesLicensesInteractor: ProductCache,
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val cachePrefs: AppPreferences,
    private val exoAudioPlayerWrapper: PlaybackPlayer,
    private val playerController: PlaybackControls,
    private val dialogNavigator: HostView,
) : SessionApi {
    private fun turnOffOfflineMode(): Completable {
        // The preference is written and logged when this method is called, and the returned
        // Completable adds nothing.
        appPrefs.setOfflineMode(false)
        appTracker.logOfflineModeChange(false)
        return emptyCompletable()
    }

    private fun turnOnOfflineMode(): Completable {
        // Any unfinished download aborts the switch: with one pending download the user is told to
        // finish downloading and the flag stays false.
        if (exoDownloadIndexWrapper.getUnfinishedCount() >= 1) {
            dialogNavigator.showContentState(ContentState.OFFLINE_MODE_FINISH_DOWNLOADING_TO_TURN_ON)
            return emptyCompletable()
        }
        val pf = RefreshDownloadedLicensesParam(true)
        // The loading dialog appears only on subscription. hideOffer runs on both the success path
        // (in doTurnOnOfflineMode) and the error path.
        return refreshDownloadedFilesLicensesInteractor.completeOne(pf)
            .doOnSubscribe { dialogNavigator.showLoadingDialog(true) }
            .doOnComplete { doTurnOnOfflineMode() }
            .doOnError { error ->
                dialogNavigator.hideOffer()
                // Only network-kind Retrofit failures ask for a license refresh; every other error
                // goes to the generic network error display.
                if (error is RetrofitException && error.kind === RetrofitException.ErrorKind.NETWORK) {
                    dialogNavigator.showContentState(
                        ContentState.OFFLINE_MODE_NEED_LICENSE_REFRESH_TO_TURN_ON)
                } else {
                    dialogNavigator.showNetworkError(error)
                }
            }
    }

    private fun doTurnOnOfflineMode() {
        // Playback is stopped before the flag flips, but only if the player is playing.
        if (exoAudioPlayerWrapper.isPlaying()) {
            playerController.stop()
        }
        dialogNavigator.hideOffer()
        appPrefs.setOfflineMode(true)
        // Stores the activation time as epoch milliseconds.
        cachePrefs.lastOfflineModeActivationInMs = System.currentTimeMillis()
        appTracker.logOfflineModeChange(true)
    }

    override fun getCompletable(): Completable {
        val isOfflineMode = appPrefs.isOffline()
        return if (isOfflineMode) turnOffOfflineMode()
        else turnOnOfflineMode()
    }
}
