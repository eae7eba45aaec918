package connectivity

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.download.MediaInfoProvider
import app.download.NetworkStateProvider
import app.download2.ChargingState
import app.download2.DownloadAllowance
import app.download2.DownloadPermission
import app.download2.NetworkState
import app.prefs.AppPreferences
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import serialization.ContextualDetailSerializer
import serialization.ContextualSerializer
import serialization.OptionalSerializer

/** Download and streaming allowance as the network, charging and Wi-Fi policy change. */
@RunWith(RobolectricTestRunner::class)
class AllowanceManagerTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val network = BehaviorRelay.createDefault(NetworkState.MOBILE_OR_LIMITED_CONNECTED)
    private val charging = BehaviorRelay.createDefault(ChargingState.NOT_CHARGING)

    private val networkState = object : NetworkStateProvider {
        override fun isConnected() = network.value != NetworkState.NOT_CONNECTED
        override fun getNetworkInfo() = network.value!!
        override fun observeConnected(): Observable<Boolean> = network.map { it != NetworkState.NOT_CONNECTED }
        override fun observeNetworkInfo(): Observable<NetworkState> = network
    }

    private val chargingState = object : MediaInfoProvider {
        override fun getMediaInfo() = charging.value!!
        override fun observeMediaInfo(): Observable<ChargingState> = charging
    }

    private val appPrefs = AppPreferences(
        app,
        RxSharedPreferences.create(app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)),
        OptionalSerializer(),
        ContextualSerializer(app),
        ContextualDetailSerializer(app)
    )

    @Test
    fun downloadsWaitForWifiAndPowerAsThePolicySays() {
        val allowance = AllowanceManager(networkState, chargingState, appPrefs)

        // The default policy waits for Wi-Fi when downloading; streaming may use mobile data.
        assertEquals(DownloadAllowance.NOT_ALLOWED_NO_WIFI, allowance.getDeviceInfo())
        assertEquals(DownloadPermission.ALLOWED, allowance.getSettings())

        network.accept(NetworkState.WIFI_OR_UNLIMITED_CONNECTED)
        assertEquals(DownloadAllowance.ALLOWED, allowance.getDeviceInfo())

        app.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).edit()
            .putBoolean(app.getString(com.elnetec.R.string.pref_key_download_wait_for_power), true).commit()
        assertEquals(DownloadAllowance.NOT_ALLOWED_NO_POWER, allowance.getDeviceInfo())

        charging.accept(ChargingState.CHARGING)
        assertEquals(DownloadAllowance.ALLOWED, allowance.getDeviceInfo())

        network.accept(NetworkState.NOT_CONNECTED)
        assertEquals(DownloadAllowance.OFFLINE, allowance.getDeviceInfo())
        assertEquals(DownloadPermission.OFFLINE, allowance.getSettings())
    }
}
