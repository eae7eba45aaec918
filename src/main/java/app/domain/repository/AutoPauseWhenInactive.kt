/*
 * Stops playback when the user becomes inactive during playback, except for playlists whose
 * license type is available on shelf. Nothing reacts until start subscribes the chain. Each
 * inactive emission that passes the play-state and license checks logs an analytics event, stops
 * the player and shows a resume notice.
 */
package app.domain.repository

import app.ext.subscribeObservableOnJobLogged
import app.model.AvailabilityType
import app.notification.base.SchedulersProvider
import app.notification.StopReasonNotifier
import app.playback.PlaybackStatus
import app.state.OptionalStateSource
import app.view.BrowseView
import app.auth2.InactivityTimer
import com.elnetec.domain.feature.playback.PlaybackControls
import com.elnetec.domain.feature.playback.PlayStateManager
import io.reactivex.functions.Predicate
import playlist.Playlist
import timber.log.Timber

class AutoPauseWhenInactive(
        private val schedulersProvider: SchedulersProvider,
        private val userActivityDetector: InactivityTimer,
        private val playStateManager: PlayStateManager,
        private val playerController: PlaybackControls,
        private val playedPlaylist: OptionalStateSource<Playlist>,
        private val stopReasonNotifierFeature: StopReasonNotifier,
        private val appTracker: BrowseView
) : SessionContract {

    override fun start() {
        autoPauseWhenInactive()
    }

    fun autoPauseWhenInactive() {
        // The play state and the playlist are read when each emission arrives, not at
        // subscription. A null playlist state gives a null license type, which passes the check,
        // so playback still pauses.
        userActivityDetector.observeActive()
            .filter(NotActiveFilter())
            .filter { playStateManager.getPlayState() == PlaybackStatus.STARTED } // Player is not playing - nothing to do
            .filter { playedPlaylist.state?.licenseType != AvailabilityType.AVAILABLE_ON_SHELF } // Autopause is not applied for AVAILABLE_ON_SHELF status
            .doOnNext {
                if (Timber.treeCount > 0) Timber.d("autoPauseWhenInactive")
                appTracker.logPlaybackPausedInactivity()
                playerController.stop()
                stopReasonNotifierFeature.showResumeAfterPause()
            }
            .subscribeObservableOnJobLogged(schedulersProvider)
    }

    private class NotActiveFilter : Predicate<Boolean> {
        override fun test(isUserActive: Boolean): Boolean {
            // Inverts the flag, so only false values, meaning the user is not active, pass on.
            return !isUserActive
        }
    }
}
