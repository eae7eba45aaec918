/*
 * Sets the User-agent header on every request to the configured value, replacing any value already
 * present under that name.
 */
package app.network.interceptor

import okhttp3.Response
import okhttp3.Interceptor

class UserAgentInterceptor(private val userAgentHeader: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder().header("User-agent", userAgentHeader)
        return chain.proceed(requestBuilder.build())
    }
}
