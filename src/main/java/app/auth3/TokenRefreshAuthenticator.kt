package app.auth3

import app.cache.TokenStore
import com.elnetec.data.memory.entity.Token
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp invokes authenticate on each HTTP Unauthorized (401) response
 */
class TokenRefreshAuthenticator(
    private val tokenStore: TokenStore,
    private val tokenRefreshener: TokenRefreshAction
) : Authenticator {

    @Volatile
    private var refreshing = false

    override fun authenticate(route: Route?, response: Response): Request? {
        val builder = response.request.newBuilder()
        // Read before refreshing so a token changed by this or another refresh can be detected
        // below. Returns null when the store holds no token, so the 401 reaches the caller.
        val currentToken: Token = tokenStore.get() ?: return null
        if (startRefresh()) {
            refreshing = true
            tokenRefreshener.refreshToken()
            refreshing = false
        } else if (refreshing) {
            // another request is already refreshing the token, wait for it to finish
            while (refreshing) {
                Thread.sleep(50)
            }
        }

        val newToken: Token = tokenStore.get()!!
        // An unchanged token means the refresh failed. Returning null makes OkHttp stop retrying
        // and hand the 401 to the caller. The store reads a new instance each time, so the token
        // strings are compared.
        if (currentToken.token != newToken.token) {
            builder.header("Authorization", "Bearer ${newToken.token}")
            return builder.build()
        }
        return null
    }

    private fun startRefresh(): Boolean = synchronized(this) {
        if (refreshing) false else {
            refreshing = true
            true
        }
    }

    companion object {
    }
}
