/*
 * Turns the platform's connectivity events into one of three NetworkState values and keeps the
 * latest in a relay that starts as NOT_CONNECTED. The subscription started at construction maps
 * each event, drops repeats, then logs and stores the result. The getters and observers all read
 * from that relay, and observeConnected reduces the state to a connected flag.
 */
package connectivity

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import com.jakewharton.rxrelay2.BehaviorRelay
import app.download.NetworkStateProvider
import app.ext.subscribeObservableLogged
import io.reactivex.Observable
import app.download2.NetworkState
import timber.log.Timber

class ConnectionStateMonitor(private val context: Context) : NetworkStateProvider {

    private val connectionStateRelay = BehaviorRelay.createDefault(NetworkState.NOT_CONNECTED)

    init {
        observeConnectionState()
    }

    @SuppressLint("CheckResult")
    private fun observeConnectionState() {
        // Consecutive events that map to the same state, such as two Wi-Fi events with different
        // details, are stored only once.
        ReactiveNetwork.observeNetworkConnectivity(context)
            .map(NetworkStateMapper::invoke)
            .distinctUntilChanged()
            .subscribeObservableLogged({
                if (Timber.treeCount > 0) Timber.i("connectionState: $it")
                connectionStateRelay.accept(it)
            })
    }

    /**
     * Switching from Wi-Fi to mobile data maps to true both times, so distinctUntilChanged emits
     * nothing for that switch.
     */
    override fun observeConnected(): Observable<Boolean> = connectionStateRelay
        .map(IsConnectedMapper::invoke)
        .distinctUntilChanged()

    override fun observeNetworkInfo(): Observable<NetworkState> = connectionStateRelay

    override fun getNetworkInfo(): NetworkState = connectionStateRelay.value!!

    /**
     * Either connected state counts, so a mobile or limited connection also returns true.
     */
    override fun isConnected(): Boolean = connectionStateRelay.value != NetworkState.NOT_CONNECTED

    private object NetworkStateMapper {

        operator fun invoke(it: Connectivity): NetworkState {
            // Only the CONNECTED state counts as connected; states such as CONNECTING or SUSPENDED
            // give NOT_CONNECTED whatever the network type.
            val isConnected: Boolean = it.state() == NetworkInfo.State.CONNECTED
            // Wi-Fi, Bluetooth and Ethernet count as unlimited connections
            val isUnlimited: Boolean =
                when (it.type()) {
                    ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_BLUETOOTH, ConnectivityManager.TYPE_ETHERNET -> true
                    else -> false
                }

            // For example, TYPE_MOBILE with CONNECTED gives MOBILE_OR_LIMITED_CONNECTED, while
            // TYPE_WIFI with DISCONNECTED gives NOT_CONNECTED.
            return when {
                isConnected -> when {
                    isUnlimited -> NetworkState.WIFI_OR_UNLIMITED_CONNECTED
                    else -> NetworkState.MOBILE_OR_LIMITED_CONNECTED
                }
                else -> NetworkState.NOT_CONNECTED
            }
        }
    }

    private object IsConnectedMapper {

        operator fun invoke(it: NetworkState): Boolean = it != NetworkState.NOT_CONNECTED
    }
}
