/*
 * Records after each response whether the service reports maintenance: a 503 sets the preference
 * flag and any other code clears it.
 */
package app.network.interceptor

import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import app.player.AppPreferences
import okhttp3.Response
import okhttp3.Interceptor

class CacheStatusInterceptor(private val cachePrefs: AppPreferences) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // If proceed throws, apply never runs and the flag keeps its previous value.
        return chain.proceed(chain.request()).apply {
            if (this.code == HTTP_UNAVAILABLE) {
                cachePrefs.setServiceMaintenanceOngoing(true)
            } else {
                cachePrefs.setServiceMaintenanceOngoing(false)
            }
        }
    }
}
