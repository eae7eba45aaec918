package connectivity

import android.app.Application
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.download2.NetworkState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkInfo

/** The connection state follows the system's network callbacks: Wi-Fi, mobile, none. */
@RunWith(RobolectricTestRunner::class)
class ConnectionStateMonitorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))

    private fun networkChanged(type: Int?) {
        connectivity.setActiveNetworkInfo(type?.let {
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, it, 0, true, NetworkInfo.State.CONNECTED)
        })
        connectivity.networkCallbacks.forEach {
            if (type != null) it.onAvailable(ShadowNetwork.newInstance(1)) else it.onLost(ShadowNetwork.newInstance(1))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun followsWifiMobileAndOffline() {
        val monitor = ConnectionStateMonitor(app)

        networkChanged(ConnectivityManager.TYPE_WIFI)
        assertEquals(NetworkState.WIFI_OR_UNLIMITED_CONNECTED, monitor.getNetworkInfo())

        networkChanged(ConnectivityManager.TYPE_MOBILE)
        assertEquals(NetworkState.MOBILE_OR_LIMITED_CONNECTED, monitor.getNetworkInfo())

        networkChanged(null)
        assertEquals(NetworkState.NOT_CONNECTED, monitor.getNetworkInfo())
        assertEquals(false, monitor.isConnected())
    }
}
