/*
 * Sets the X-Distribution-platform header from FeatureFlags.store.headerValue on requests that
 * lack it or carry an empty value, and leaves a caller-supplied value as is.
 */
package app.network.interceptor

import app.platform.FeatureFlags
import okhttp3.Response
import okhttp3.Interceptor

class DistributionPlatformInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder()

        val header = request.header("X-Distribution-platform")

        if (header.isNullOrEmpty()) {
            requestBuilder.header("X-Distribution-platform", FeatureFlags.store.headerValue)
        }

        return chain.proceed(requestBuilder.build())
    }
}
