package app.network.interceptor

import app.platform.FeatureFlags
import vi.d0_2
import vi.w_2

class DistributionPlatformInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()

        val requestBuilder = request.i()

        val header = request.d("X-Distribution-platform")

        // A value the caller already set is kept; only a missing or empty header is filled.
        if (header.isNullOrEmpty()) {
            requestBuilder.f("X-Distribution-platform", FeatureFlags.store.getHeaderValue())
        }

        return chain.c(requestBuilder.b())
    }
}
