package app.network.interceptor

import app.network.FallbackCacheInterceptor
import vi.d0_2
import vi.w_2

class RespectCacheControlInterceptor : FallbackCacheInterceptor() {
    /**
     * The request is passed through fallbackToCachedResponse as is, without stripping any header.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        return fallbackToCachedResponse(chain, chain.a().i())
    }
}
