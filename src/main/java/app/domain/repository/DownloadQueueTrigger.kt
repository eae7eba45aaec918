/*
 * Runs the download-queue action whenever the app is in the foreground and downloads are allowed.
 * start combines the foreground flag with the download allowance into a pair. Each pair that
 * passes the filter launches the action as a Completable. The outer chain subscribes on the
 * schedulers provided.
 */
package app.domain.repository

import disposables.DisposableMap
import app.download.DownloadConnectionSource
import app.download2.DownloadAllowance
import app.ext.subscribeCompletableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.state.StateSource
import app.usecase.AppAction
import app.usecase.toCompletable
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Predicate
import timber.log.Timber

class DownloadQueueTrigger(
        private val schedulersProvider: SchedulersProvider,
        private val isAppInForeground: StateSource<Boolean>,
        private val downloadEnvironmentManager: DownloadConnectionSource,
        private val triggerDownloadQueueInteractor: AppAction
) : PlaybackContract, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    override fun start() {
        // combineLatest waits until both sources have emitted once, then re-emits on any change.
        // For example, (false, ALLOWED) is dropped, but a switch back to (true, ALLOWED) triggers
        // the action again.
        Observable.combineLatest(
                isAppInForeground.observe().toObservable(),
                downloadEnvironmentManager.observeDeviceInfo(),
                BiFunction { isAppInForeground: Boolean, downloadAllowanceStatus: DownloadAllowance ->
                    isAppInForeground to downloadAllowanceStatus
                }
            )
            .filter(DownloadAllowedFilter())
            .flatMapCompletable {
                if (Timber.treeCount > 0) Timber.d("triggerDownloadQueueInteractor")
                // flatMapCompletable subscribes to each inner run without waiting for earlier
                // ones, so runs started by quick successive emissions can overlap.
                triggerDownloadQueueInteractor.toCompletable()
                    .subscribeCompletableOnAndObserveOn(schedulersProvider)
            }
            .subscribeCompletableOnAndObserveOn(schedulersProvider)
            .subscribeCompletable()
    }

    private class DownloadAllowedFilter : Predicate<Pair<Boolean, DownloadAllowance>> {
        override fun test(data: Pair<Boolean, DownloadAllowance>): Boolean {
            return data.first && data.second == DownloadAllowance.ALLOWED
        }
    }
}
