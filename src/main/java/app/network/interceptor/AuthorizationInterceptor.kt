package app.network.interceptor

import app.cache.TokenStore
import vi.d0_2
import vi.w_2

class AuthorizationInterceptor(private val tokenStore: TokenStore) : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {

        val request = chain.a()

        val requestBuilder = request.i()

        val header = request.d("Authorization")

        // A caller-supplied non-empty header is kept. With no stored token, the request is sent
        // without one.
        if (header.isNullOrEmpty()) {
            val token = tokenStore.get()
            if (token != null) {
                requestBuilder.f(
                    "Authorization",
                    "Bearer ${token.token}"
                )
            }
        }

        return chain.c(requestBuilder.b())
    }
}
