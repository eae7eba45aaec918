package app.network.interceptor

import vi.d0_2
import vi.w_2

class UserAgentInterceptor(private val userAgentHeader: String) : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val request = chain.a()
        // This is applied to every request unconditionally, unlike Authorization and
        // X-Distribution-platform, which are set only when missing.
        val requestBuilder = request.i().f("User-agent", userAgentHeader)
        return chain.c(requestBuilder.b())
    }
}
