/*
 * Always hands the unchanged request to the inherited fallbackToCachedResponse, and the !! turns a
 * null result into a NullPointerException.
 */
package app.network.interceptor

import app.network.FallbackCacheInterceptor
import okhttp3.Response
import okhttp3.Interceptor

class RespectCacheControlInterceptor : FallbackCacheInterceptor() {
    override fun intercept(chain: Interceptor.Chain): Response {
        return fallbackToCachedResponse(chain, chain.request().newBuilder())!!
    }
}
