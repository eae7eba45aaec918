/*
 * Adds a bearer Authorization header built from the token store to outgoing requests, unless the
 * request already carries a non-empty one.
 */
package app.network.interceptor

import app.cache.TokenStore
import okhttp3.Response
import okhttp3.Interceptor

class AuthorizationInterceptor(private val tokenStore: TokenStore) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        val request = chain.request()

        val requestBuilder = request.newBuilder()

        val header = request.header("Authorization")

        // A header set by the caller wins, and when the store returns null the request goes out
        // without one.
        if (header.isNullOrEmpty()) {
            val token = tokenStore.get()
            if (token != null) {
                requestBuilder.header(
                    "Authorization",
                    "Bearer ${token.token}"
                )
            }
        }

        return chain.proceed(requestBuilder.build())
    }
}
