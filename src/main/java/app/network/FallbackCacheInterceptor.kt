/*
 * Support for OkHttp interceptors that subclasses call from intercept. fallbackToCachedResponse
 * first probes the cache with a cache-only request. If a successful cached copy exists, it tries
 * the network with 2-second timeouts and keeps the cached copy when that attempt throws. Without a
 * usable cached copy, it goes to the network with the chain's usual timeouts, and failures
 * propagate.
 */
package app.network

import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import timber.log.Timber

/**
 * Interceptor base that falls back to a cached response when the network call fails.
 */
abstract class FallbackCacheInterceptor : Interceptor {

    private fun tryCachedResponse(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder
    ): Response? {
        return try {
            // Any exception from the cache-only call is swallowed and treated like a cache miss.
            proceedCachedOnly(chain, requestBuilder)
        } catch (e: Exception) {
            null
        }
    }

    protected fun fallbackToCachedResponse(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder
    ): Response? {
        var cachedResponse = tryCachedResponse(chain, requestBuilder)

        // A FORCE_CACHE miss gives OkHttp's unsuccessful 504 response rather than null, so
        // isSuccessful is what separates a real cached hit.
        if (cachedResponse != null && cachedResponse.isSuccessful) {
            if (Timber.treeCount > 0) {
                Timber.v("fallbackToCachedResponse [url ${chain.request().url.toString().take(20)}] cache present, shortened timeout")
            }
            val shortReadTimeout = TimeUnit.SECONDS
            // On network success the cached response is closed and the network response is
            // returned, whatever its status code.
            cachedResponse = try {
                chain.withConnectTimeout(2, shortReadTimeout)
                    .withReadTimeout(2, shortReadTimeout)
                    .withWriteTimeout(2, shortReadTimeout)
                    .proceed(requestBuilder.build())
                    .also { cachedResponse?.close() }
            } catch (e: Exception) {
                if (Timber.treeCount > 0) {
                    Timber.v("fallbackToCachedResponse [url ${chain.request().url.toString().take(20)}] cache present, cache returned")
                }
                // Non-null, because this branch is only entered with a successful cached response.
                cachedResponse!!
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.v("fallbackToCachedResponse [url ${chain.request().url.toString().take(20)}] cache NOT present, normal timeout")
            }
            // Releases the unsuccessful cache probe before the real call. Exceptions from the
            // following proceed reach the caller.
            cachedResponse?.close()
            cachedResponse = chain.proceed(requestBuilder.build())
        }

        return cachedResponse
    }

    protected fun proceedCachedOnly(
        chain: Interceptor.Chain,
        requestBuilder: Request.Builder
    ): Response {
        // Builds a separate copy with FORCE_CACHE, so the caller's builder stays unchanged for the
        // later network request.
        return requestBuilder
            .build().newBuilder().cacheControl(CacheControl.FORCE_CACHE).build()
            .let(chain::proceed)
    }
}
