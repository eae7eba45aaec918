/*
 * Refreshes the session token using the stored refresh id, saves the new token and emits a
 * LoginResult. Known HTTP failures become result values; other failures stay errors. The success
 * value is delivered on the io scheduler after the delay.
 */
package app.usecase

import app.api.AuthApiService
import app.cache.TokenStore
import app.notification.base.SchedulersProvider
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.memory.entity.Token
import java.util.concurrent.TimeUnit
import io.reactivex.Single
import io.reactivex.SingleSource

class TokenRefresher(
    private val schedulersProvider: SchedulersProvider,
    private val authApiService: AuthApiService,
    private val tokenStore: TokenStore
) : ProductRequestUseCase {
    /**
     * Any token yields SUCCESS; the token is ignored here because doOnSuccess has already saved
     * it.
     */
    private object SuccessMapper : Function1<Token, LoginResult> {
        override fun invoke(token: Token): LoginResult {
            return LoginResult.SUCCESS
        }
    }

    // Maps HTTP 401/422 to expired credentials and 403 to a disabled account
    private object ErrorMapper : Function1<Throwable, SingleSource<out LoginResult>> {
        override fun invoke(error: Throwable): SingleSource<out LoginResult> {
            // A non-RetrofitException error or a missing response gives a null code, which matches
            // no case and is rethrown; a 500 response, for example, also stays an error.
            val code = (error as? RetrofitException)?.response?.code()

            val isAuthorizationError = code == 401 || code == 422
            if (isAuthorizationError) {
                return Single.just(LoginResult.ERROR_CREDENTIALS_EXPIRED)
            }

            val isAccountDisabledError = code == 403
            if (isAccountDisabledError) {
                return Single.just(LoginResult.ERROR_ACCOUNT_DISABLED)
            }

            return Single.error(error)
        }
    }

    override fun getResult(): Single<LoginResult> {
        // If no token is stored, this throws when getResult is called, before any Single exists,
        // so ErrorMapper never sees that failure.
        val refreshToken = tokenStore.get()!!
        return authApiService.refreshToken(refreshToken.refreshId)
            .doOnSuccess {
                // The refreshed token is written to the store inside doOnSuccess, ahead of the 500 ms step
                // and the mappers.
                tokenStore.set(it, true)
            }
            .delay(500L, TimeUnit.MILLISECONDS, schedulersProvider.ioScheduler())
            .map(SuccessMapper)
            .onErrorResumeNext(ErrorMapper)
    }
}
