package app.network.interceptor

import java.net.HttpURLConnection.HTTP_UNAVAILABLE
import app.player.AppPreferences
import vi.d0_2
import vi.w_2

class CacheStatusInterceptor(private val cachePrefs: AppPreferences) : w_2 {

    override fun a(chain: w_2.a_2): d0_2 {
        return chain.c(chain.a()).apply {
            // Every response overwrites the flag: true after a 503, false after any other code, so
            // it reflects only the latest response.
            if (this.t() == HTTP_UNAVAILABLE) {
                cachePrefs.setPromoShown(true)
            } else {
                cachePrefs.setPromoShown(false)
            }
        }
    }
}
