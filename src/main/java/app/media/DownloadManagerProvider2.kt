/*
 * Builds the ExoPlayer DownloadManager used for media downloads, set to run one download at a time
 * with a minimum of five retries. Its requirements are not fixed: the Wi-Fi policy and
 * wait-for-power preference streams are combined into a Requirements value, which is written into
 * the manager on each change. The supplied listener is attached last, so it gets the manager's
 * events from then on.
 */
package app.media

import android.content.Context
import app.ext.subscribeObservableOnJobLogged
import app.model.WifiDownloadPolicy
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.offline.WritableDownloadIndex
import com.google.android.exoplayer2.scheduler.Requirements
import io.reactivex.Observable
import io.reactivex.functions.BiFunction

class DownloadManagerProvider2(
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val appPrefs: PlayerState,
    private val downloadIndex: WritableDownloadIndex,
    private val exoDownloaderFactory: MediaDownloaderFactory,
    private val exoDownloadManagerListener: DownloadListener
) : DownloadManagerProvider {
    private fun createRequirementsFlow(): Observable<Requirements> {
        // combineLatest emits only once both preferences have emitted a value, then again whenever
        // either one changes.
        return Observable.combineLatest(
            appPrefs.observeDownloadWaitForWifi(),
            appPrefs.observeDownloadWaitForPower(),
            BiFunction<WifiDownloadPolicy, Boolean, Requirements> { waitForWifi, waitForPower ->
                var requirements = 0
                // Both Wi-Fi-waiting policies add an unmetered-network requirement, and any other
                // policy needs only some network. Example: WHEN_DOWNLOADING with waitForPower true
                // gives NETWORK or NETWORK_UNMETERED or DEVICE_CHARGING.
                requirements = when(waitForWifi){
                    WifiDownloadPolicy.WHEN_DOWNLOADING_AND_STREAMING -> requirements.or(Requirements.NETWORK).or(Requirements.NETWORK_UNMETERED)
                    WifiDownloadPolicy.WHEN_DOWNLOADING -> requirements.or(Requirements.NETWORK).or(Requirements.NETWORK_UNMETERED)
                    else -> requirements.or(Requirements.NETWORK)
                }
                if (waitForPower){
                    requirements = requirements.or(Requirements.DEVICE_CHARGING)
                }
                Requirements(requirements)
            }
        )
    }

    /**
     * Each read of this property builds a new manager and starts its own requirements
     * subscription.
     */
    override val downloadManager: DownloadManager get() {
        return DownloadManager(context, downloadIndex, exoDownloaderFactory).also {
            it.maxParallelDownloads = 1
            it.minRetryCount = 5
            createRequirementsFlow().doOnNext { requirements ->
                it.requirements = requirements
            }.subscribeObservableOnJobLogged(schedulersProvider)
            it.addListener(exoDownloadManagerListener)
        }
    }
}
