package app.network.interceptor

import app.cache3.CachePolicy
import app.download.DownloadConnectionSource
import app.network.FallbackCacheInterceptor
import vi.d0_2
import vi.d_2
import vi.w_2

class CachePolicyInterceptor(
    private val downloadEnvironmentManager: DownloadConnectionSource
) : FallbackCacheInterceptor() {

    /**
     * Strips XCachePolicy before proceeding. POST requests are always sent as they are, whatever
     * the policy.
     */
    private fun applyCachePolicy(chain: w_2.a_2, cachePolicy: CachePolicy): d0_2 {
        val logger = vj.a_2.a

        if (logger.r() > 0) {
            logger.n("Cache policy: $cachePolicy")
        }

        val request = chain.a()
        val requestBuilder = request.i().apply { i("XCachePolicy") } // remove header about caching strategy before next chain.proceed

        return if (request.h() == "POST") {
            chain.c(requestBuilder.b())
        } else {
            // Each policy branch proceeds exactly once with the stripped request.
            when (cachePolicy) {
                CachePolicy.FORCE_NETWORK -> {
                    if (logger.r() > 0) {
                        logger.n("Cache policy: Force network applied")
                    }
                    requestBuilder.c(d_2.o)
                    chain.c(requestBuilder.b())
                }
                CachePolicy.FALLBACK_TO_CACHE -> {
                    // When isMetered() is true, the request goes through proceedCachedOnly;
                    // otherwise it goes through fallbackToCachedResponse.
                    if (downloadEnvironmentManager.isMetered()) {
                        if (logger.r() > 0) {
                            logger.n("Cache policy: Force cache if offline applied (offline detected)")
                        }
                        proceedCachedOnly(chain, requestBuilder)
                    } else {
                        if (logger.r() > 0) {
                            logger.n("Cache policy: Force cache if offline not applied (connection detected)")
                        }
                        fallbackToCachedResponse(chain, requestBuilder)
                    }
                }
                CachePolicy.RESPECT_CACHE_CONTROL -> {
                    if (logger.r() > 0) {
                        logger.n("Cache policy: Respect cache control")
                    }
                    chain.c(requestBuilder.b())
                }
            }
        }
    }

    /**
     * With no XCachePolicy header, the request passes untouched. valueOf throws
     * IllegalArgumentException for a value that is not a CachePolicy name.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()
        return request.d("XCachePolicy")
            ?.let { applyCachePolicy(chain, CachePolicy.valueOf(it)) }
            ?: chain.c(request)
    }
}
