/*
 * Keeps two live verdicts up to date: whether downloads may run and whether streaming is allowed.
 * They are recomputed from network state, charging state and two download preferences. Four
 * subscriptions start at construction. Each reacts to one input, reads the other three through
 * synchronous getters, and passes all four to updateAllowance, which pushes both verdicts into
 * BehaviorRelays. Readers get the latest verdict from the get methods or a de-duplicated stream
 * from the observe methods. The metered and online members skip the relays and read connectivity
 * and preferences directly.
 */
package connectivity

import com.jakewharton.rxrelay2.BehaviorRelay
import disposables.DisposableMap
import app.download.DownloadConnectionSource
import app.download.MediaInfoProvider
import app.download.NetworkStateProvider
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import app.model.WifiDownloadPolicy
import app.player.PlayerState
import app.download.policy.DownloadPolicy
import app.download2.ChargingState
import app.download2.NetworkState
import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import app.rx.disposables.SubscriptionManager
import timber.log.Timber

class AllowanceManager(
    private val connectivityChecker: NetworkStateProvider,
    private val chargingStateReceiver: MediaInfoProvider,
    private val appPrefs: PlayerState
) : DownloadConnectionSource, SubscriptionManager {

    /**
     * Starts as OFFLINE so getDeviceInfo has a value before any input arrives. It is declared
     * above init because Kotlin runs initializers top-down, and a source that replays its value on
     * subscribe calls updateAllowance during construction.
     */
    private val downloadAllowanceStatusRelay = BehaviorRelay.createDefault(
        DownloadAllowance.OFFLINE
    )
    private val streamAllowanceStatusRelay = BehaviorRelay.createDefault(
        DownloadPermission.OFFLINE
    )

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    /**
     * Subscriptions begin only after both relays and disposablesMap are initialized. The order of
     * these calls sets which input can trigger the first update.
     */
    init {
        observeConnectionState()
        observeChargingState()
        observeCurrentPlayback()
        observeOfflineMode()
    }

    private fun updateAllowance(
        networkState: NetworkState,
        chargingState: ChargingState,
        policy: WifiDownloadPolicy,
        offlineMode: Boolean
    ) {
        // Network and policy are decided first, and that decision is then combined with charging
        // state and the offline flag to give the download verdict. The stream verdict takes only
        // network and policy, so charging and offline mode never change it.
        val currentStatus = DownloadPolicy.getDownloadPowerDecision(
            DownloadPolicy.getDownloadNetworkDecision(networkState, policy),
            chargingState,
            offlineMode
        )

        if (Timber.treeCount > 0) Timber.i("handleEnvironmentChange: $currentStatus")

        // Both relays are pushed on every call, even when nothing changed; repeats are filtered
        // later in observeDeviceInfo and observeSettings.
        downloadAllowanceStatusRelay.accept(currentStatus)
        val streamAllowance = DownloadPolicy.getStreamNetworkDecision(networkState, policy)
        streamAllowanceStatusRelay.accept(streamAllowance)
    }

    private fun observeChargingState() {
        chargingStateReceiver.observeMediaInfo().subscribeObservable { state ->
            updateAllowance(
                networkState = connectivityChecker.getNetworkInfo(),
                chargingState = state,
                policy = appPrefs.getDownloadWaitForWifi(),
                offlineMode = appPrefs.isDownloadWaitForPower()
            )
        }
    }

    private fun observeConnectionState() {
        connectivityChecker.observeNetworkInfo().subscribeObservable { state ->
            updateAllowance(
                networkState = state,
                chargingState = chargingStateReceiver.getMediaInfo(),
                policy = appPrefs.getDownloadWaitForWifi(),
                offlineMode = appPrefs.isDownloadWaitForPower()
            )
        }
    }

    private fun observeOfflineMode() {
        // The value from observeDownloadWaitForPower is passed as offlineMode, the same preference
        // the other observers read through isDownloadWaitForPower for that argument.
        appPrefs.observeDownloadWaitForPower().subscribeObservable { offlineMode ->
            updateAllowance(
                networkState = connectivityChecker.getNetworkInfo(),
                chargingState = chargingStateReceiver.getMediaInfo(),
                policy = appPrefs.getDownloadWaitForWifi(),
                offlineMode = offlineMode
            )
        }
    }

    private fun observeCurrentPlayback() {
        appPrefs.observeDownloadWaitForWifi().subscribeObservable { playbackState ->
            updateAllowance(
                networkState = connectivityChecker.getNetworkInfo(),
                chargingState = chargingStateReceiver.getMediaInfo(),
                policy = playbackState,
                offlineMode = appPrefs.isDownloadWaitForPower()
            )
        }
    }

    /**
     * Emits only once both sources have emitted, then again on each change of either. The result
     * is true only when connected and the offline-mode preference is off; for example,
     * connected=true with offline=true gives false.
     */
    override fun observeMetered(): Observable<Boolean> {
        return Observable.combineLatest(
            connectivityChecker.observeConnected(),
            appPrefs.observeOfflineMode(),
            BiFunction<Boolean, Boolean, Boolean>(::isOnlineAndNotOffline)
        )
    }

    override fun isMetered(): Boolean = appPrefs.isOffline()

    /**
     * The !! cannot fail because the relay was created with a default value.
     */
    override fun getDeviceInfo(): DownloadAllowance = downloadAllowanceStatusRelay.value!!

    override fun getSettings(): DownloadPermission = streamAllowanceStatusRelay.value!!

    override fun observeOnline(): Observable<Boolean> = connectivityChecker.observeConnected()

    override fun isConnected(): Boolean = connectivityChecker.isConnected()

    /**
     * Subscribers get the current verdict at once, because BehaviorRelay replays its latest value,
     * and after that only changes.
     */
    override fun observeDeviceInfo(): Observable<DownloadAllowance> =
        downloadAllowanceStatusRelay
            .distinctUntilChanged()

    override fun observeSettings(): Observable<DownloadPermission> =
        streamAllowanceStatusRelay
            .distinctUntilChanged()

    private fun isOnlineAndNotOffline(isOnline: Boolean, offLineMode: Boolean) = isOnline && !offLineMode
}
