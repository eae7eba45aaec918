/*
 * Tells the player that streaming is no longer allowed when download settings report no Wi-Fi. The
 * subscription only begins once start is called.
 */
package app.domain.repository

import disposables.DisposableMap
import app.download.DownloadConnectionSource
import app.download2.DownloadPermission
import app.ext.subscribeObservableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import com.elnetec.domain.feature.playback.PlaybackControls
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Predicate

/**
 * [NoWifiPauseManager] waits for the no wifi status from [downloadEnvironmentManager] and
 * notifies the [playerController].
 */
class NoWifiPauseManager(
        private val schedulersProvider: SchedulersProvider,
        private val downloadEnvironmentManager: DownloadConnectionSource,
        private val playerController: PlaybackControls
) : NoWifiDownloadHandling, SubscriptionManager {

    /**
     * Holds subscriptions for SubscriptionManager and is created empty for each instance.
     */
    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    /**
     * Every NOT_ALLOWED_NO_WIFI emission triggers the call, even a repeat of the same value. Any
     * other permission value is ignored.
     */
    override fun start() {
        downloadEnvironmentManager.observeSettings()
            .filter(NoWifiStatusFilter())
            .subscribeObservableOnAndObserveOn(schedulersProvider)
            .subscribeObservable {
                playerController.streamingLostAllowance()
            }
    }

    private class NoWifiStatusFilter : Predicate<DownloadPermission> {
        override fun test(it: DownloadPermission) =
                it == DownloadPermission.NOT_ALLOWED_NO_WIFI
    }
}
