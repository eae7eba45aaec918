/*
 * Starts the sync task when the device goes online or playback settles in a paused state. start()
 * subscribes once to the merged stream, and every emission from either source calls
 * syncManager.start().
 */
package app.domain.repository

import android.annotation.SuppressLint
import app.download.DownloadConnectionSource
import app.ext.subscribeObservableLogged
import app.notification.base.SchedulersProvider
import app.playback.PlaybackStatus
import app.sync.SyncTask
import com.elnetec.domain.feature.playback.PlayStateManager
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import timber.log.Timber

class SyncTrigger(
    private val schedulersProvider: SchedulersProvider,
    private val downloadEnvironmentManager: DownloadConnectionSource,
    private val playStateManager: PlayStateManager,
    private val syncManager: SyncTask,
) : PlaybackSyncComponent {

    /**
     * Two sources feed one stream. Emitted values are ignored, which is why the type is Observable<Any>.
     */
    private fun syncTriggerObservable(): Observable<Any> = Observable.merge(
        connectionAvailableObs(),
        playStatePausedObs()
    )

    private fun connectionAvailableObs() =
        downloadEnvironmentManager.observeOnline().filter { it }.doOnNext {
            if (Timber.treeCount > 0) {
                Timber.i("Connection detected, triggering sync switch...")
            }
        }

    private fun playStatePausedObs() =
        playStateManager.observePlayState().filter { it == PlaybackStatus.PAUSED }
            .debounce(1000, TimeUnit.MILLISECONDS, schedulersProvider.mainScheduler())
            .doOnNext {
                if (Timber.treeCount > 0) {
                    Timber.i("Pause detected, triggering sync switch...")
                }
            }

    @SuppressLint("CheckResult")
    private fun subscribeSyncTriggers() {
        syncTriggerObservable().subscribeObservableLogged(
            onNext = { syncManager.start() }
        )
    }

    override fun start() {
        subscribeSyncTriggers()
    }
}
