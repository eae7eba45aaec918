/*
 * Registering a receiver on the application context at construction is the only setup; after that
 * the receiver rewrites isConnected on each matching broadcast, and callers just read the flag.
 */
package v4

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/**
 * Follows the car's media connection status broadcast: true while the app's media session is
 * connected to the car.
 */
class AnalyticsTracker(context: Context) {

    /**
     * Volatile so a read on any thread sees the latest value the receiver wrote.
     */
    @Volatile
    var isConnected: Boolean = false
        private set

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A missing extra gives null, so it and any other status set false.
            isConnected = intent.getStringExtra(EXTRA_MEDIA_CONNECTION_STATUS) == MEDIA_CONNECTED
        }
    }

    init {
        // RECEIVER_EXPORTED lets broadcasts sent by other apps reach this receiver.
        ContextCompat.registerReceiver(
            context.applicationContext,
            receiver,
            IntentFilter(ACTION_MEDIA_STATUS),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    companion object {
        private const val ACTION_MEDIA_STATUS = "com.google.android.gms.car.media.STATUS"
        private const val EXTRA_MEDIA_CONNECTION_STATUS = "media_connection_status"
        private const val MEDIA_CONNECTED = "media_connected"
    }
}
