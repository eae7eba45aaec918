package app.network.interceptor

import com.elnetec.domain.error.exception.OfflineModeException
import app.download.DownloadConnectionSource
import java.net.HttpURLConnection
import vi.d0_2
import vi.w_2

class OfflineModeInterceptor(
    private val downloadEnvironmentManager: DownloadConnectionSource
) : w_2 {

    /**
     * When offline mode is on and the request does not bypass it, the request is rejected
     * with [OfflineModeException] unless its cache control flag is set; then any failure
     * or gateway timeout is reported as [OfflineModeException].
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val req = chain.a()
        val isOfflineModeOn = downloadEnvironmentManager.isMetered()
        val isExcluded = req.b().k()
        // toBoolean counts only "true", in any case. A missing or other value means no bypass.
        val shouldBypassOffline = req.d("XBypassOfflineMode")?.toBoolean() ?: false
        val isOffline = isOfflineModeOn && !shouldBypassOffline

        return if (isOffline && isExcluded) {
            // Any failure from the chain, including IO errors, is rethrown as
            // OfflineModeException, and so is a 504.
            try {
                val response = chain.c(req)
                if (response.t() == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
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
            chain.c(req)
        }
    }
}
