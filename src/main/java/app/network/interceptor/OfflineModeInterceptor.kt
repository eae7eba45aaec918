package app.network.interceptor

import com.elnetec.domain.error.exception.OfflineModeException
import app.download.DownloadConnectionSource
import java.net.HttpURLConnection
import okhttp3.Response
import okhttp3.Interceptor

class OfflineModeInterceptor(
    private val downloadEnvironmentManager: DownloadConnectionSource
) : Interceptor {

    /**
     * When offline mode is on and the request does not bypass it, the request is rejected
     * with [OfflineModeException] unless its cache control flag is set; then any failure
     * or gateway timeout is reported as [OfflineModeException].
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val req = chain.request()
        val isOfflineModeOn = downloadEnvironmentManager.isMetered()
        val isExcluded = req.cacheControl.onlyIfCached
        // toBoolean counts only "true", in any case. A missing or other value means no bypass.
        val shouldBypassOffline = req.header("XBypassOfflineMode")?.toBoolean() ?: false
        val isOffline = isOfflineModeOn && !shouldBypassOffline

        return if (isOffline && isExcluded) {
            // Any failure from the chain, including IO errors, is rethrown as
            // OfflineModeException, and so is a 504.
            try {
                val response = chain.proceed(req)
                if (response.code == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    throw OfflineModeException()
                } else {
                    response
                }
            } catch (e: Exception) {
                throw OfflineModeException()
            }
        } else if (isOffline) {
            throw OfflineModeException()
        } else {
            chain.proceed(req)
        }
    }
}
