package app.usecase

import app.api.AuthApiService
import app.cache.TokenStore
import app.notification.base.SchedulersProvider
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.memory.entity.Token
import java.util.concurrent.TimeUnit
import yd.v_2
import yd.z_2

class TokenRefresher(
    private val schedulersProvider: SchedulersProvider,
    private val authApiService: AuthApiService,
    private val tokenStore: TokenStore
) : ProductRequestUseCase {
    /**
     * Discards the token, so every token maps to SUCCESS.
     */
    private object SuccessMapper : Function1<Token, LoginResult> {
        override fun invoke(token: Token): LoginResult {
            return LoginResult.SUCCESS
        }
    }

    // Maps HTTP 401/422 to expired credentials and 403 to a disabled account
    private object ErrorMapper : Function1<Throwable, z_2<out LoginResult>> {
        override fun invoke(error: Throwable): z_2<out LoginResult> {
            // Null when the error is not a RetrofitException or has no response, and null matches
            // neither check below.
            val code = (error as? RetrofitException)?.response?.b()

            val isAuthorizationError = code == 401 || code == 422
            if (isAuthorizationError) {
                return v_2.x(LoginResult.ERROR_CREDENTIALS_EXPIRED)
            }

            val isAccountDisabledError = code == 403
            if (isAccountDisabledError) {
                return v_2.x(LoginResult.ERROR_ACCOUNT_DISABLED)
            }

            // Any other code, or no code at all, passes the original error on unchanged.
            return v_2.q(error)
        }
    }

    override fun getResult(): v_2<LoginResult> {
        // Throws NullPointerException if no token is stored, before any request is built.
        val refreshToken = tokenStore.get()!!
        return authApiService.refreshToken(refreshToken.refreshId)
            .p {
                // The refreshed token is written to the store inside p, ahead of the 500 ms step
                // and the mappers.
                tokenStore.set(it, true)
            }
            .l(500L, TimeUnit.MILLISECONDS, schedulersProvider.ioScheduler)
            .y(SuccessMapper)
            .C(ErrorMapper)
    }
}
