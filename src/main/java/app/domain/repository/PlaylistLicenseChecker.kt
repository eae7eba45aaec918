/*
 * Watches the played playlist and refreshes access to its audiobook, with the flag true, once a
 * playlist whose licence type is not full reports a finished sample. Emissions are debounced, so
 * only the last one in a one-second quiet period triggers a refresh. start builds the
 * subscription, and SubscriptionManager's disposablesMap holds it along with each refresh
 * subscription, which uses a fixed sub id.
 */
package app.domain.repository

import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import app.usecase.ProfileRepository
import app.usecase.refreshAudiobookAccess
import app.ext.filterPresentFlowable
import app.ext.logD
import app.ext.logE
import app.ext.subscribeCompletableOnAndObserveOn
import app.ext.subscribeFlowableOnAndObserveOn
import disposables.DisposableMap
import diagnostics.ErrorReporter
import io.reactivex.disposables.Disposable
import playlist.Playlist
import java.util.concurrent.TimeUnit

class PlaylistLicenseChecker(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val refreshAudiobookAccessInteractor: ProfileRepository
) : PlaylistLicenseFeature, SubscriptionManager {

    override fun start() {
        checkLicenseSubscription()
    }

    /**
     * Keyed by String sub id; the refresh subscription registers under
     * HANDLE_ACCESS_DENIED_SUB_ID.
     */
    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    // Refreshes access once a non-full licence playlist has finished its sample.
    private fun checkLicenseSubscription() {
        playedPlaylist.observe()
                .filterPresentFlowable()
                .filter {
                    // Full-licence playlists are dropped here, before sampleFinished is checked.
                    !it.licenseType.isFull()
                }.filter {
                    it.sampleFinished
                }
                .debounce(HANDLE_ACCESS_DENIED_DEBOUNCE_IN_MS, TimeUnit.MILLISECONDS)
                .subscribeFlowableOnAndObserveOn(schedulersProvider)
            .subscribeFlowable({ playlist ->
                logD {
                    "checkLicenseSub, handle access denied"
                }
                // playlist.audiobookId is passed as it stands; the filters above check only
                // licence type and sampleFinished.
                refreshAudiobookAccessInteractor.refreshAudiobookAccess(playlist.audiobookId, true)
                    .subscribeCompletableOnAndObserveOn(schedulersProvider)
                    .subscribeCompletable({}, subId = HANDLE_ACCESS_DENIED_SUB_ID)
            }, { error ->
                ErrorReporter.recordError(error, "checkLicenseSub error!")
                // Once an error reaches here the Rx stream has terminated, so no further checks
                // run until start subscribes again.
                logE(error) {
                    "checkLicenseSub error!"
                }
            })
    }

    companion object {
        private const val HANDLE_ACCESS_DENIED_DEBOUNCE_IN_MS = 1000L
        private const val HANDLE_ACCESS_DENIED_SUB_ID = "HANDLE_ACCESS_DENIED_SUB_ID"
    }

}
