/*
 * Reads a cache policy name from the internal XCachePolicy header, strips that header and decides
 * how the request proceeds. POST requests go through untouched, FORCE_NETWORK bypasses the cache
 * and RESPECT_CACHE_CONTROL leaves caching to the request's own headers. FALLBACK_TO_CACHE chooses
 * between the inherited proceedCachedOnly and fallbackToCachedResponse helpers according to
 * downloadEnvironmentManager.isMetered(). Requests without the header pass through unchanged.
 */
package app.network.interceptor

import app.cache3.CachePolicy
import app.download.DownloadConnectionSource
import app.network.FallbackCacheInterceptor
import timber.log.Timber
import okhttp3.Response
import okhttp3.CacheControl
import okhttp3.Interceptor

class CachePolicyInterceptor(
    private val downloadEnvironmentManager: DownloadConnectionSource
) : FallbackCacheInterceptor() {

    private fun applyCachePolicy(chain: Interceptor.Chain, cachePolicy: CachePolicy): Response {
        // Checking treeCount first skips building the message when no logging tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("Cache policy: $cachePolicy")
        }

        val request = chain.request()
        val requestBuilder = request.newBuilder().apply { removeHeader("XCachePolicy") } // remove header about caching strategy before next chain.proceed

        // POST requests ignore the policy but still lose the XCachePolicy header.
        return if (request.method == "POST") {
            chain.proceed(requestBuilder.build())
        } else {
            when (cachePolicy) {
                CachePolicy.FORCE_NETWORK -> {
                    if (Timber.treeCount > 0) {
                        Timber.d("Cache policy: Force network applied")
                    }
                    requestBuilder.cacheControl(CacheControl.FORCE_NETWORK)
                    chain.proceed(requestBuilder.build())
                }
                CachePolicy.FALLBACK_TO_CACHE -> {
                    if (downloadEnvironmentManager.isMetered()) {
                        if (Timber.treeCount > 0) {
                            Timber.d("Cache policy: Force cache if offline applied (offline detected)")
                        }
                        proceedCachedOnly(chain, requestBuilder)
                    } else {
                        if (Timber.treeCount > 0) {
                            Timber.d("Cache policy: Force cache if offline not applied (connection detected)")
                        }
                        // The !! turns a null result from fallbackToCachedResponse into a
                        // NullPointerException.
                        fallbackToCachedResponse(chain, requestBuilder)!!
                    }
                }
                CachePolicy.RESPECT_CACHE_CONTROL -> {
                    if (Timber.treeCount > 0) {
                        Timber.d("Cache policy: Respect cache control")
                    }
                    chain.proceed(requestBuilder.build())
                }
            }
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // CachePolicy.valueOf throws IllegalArgumentException for a header value that is not an
        // exact constant name.
        return request.header("XCachePolicy")
            ?.let { applyCachePolicy(chain, CachePolicy.valueOf(it)) }
            ?: chain.proceed(request)
    }
}
