/*
 * Runs the token refresh that TokenRefreshAuthenticator starts on a 401. It blocks until the
 * refresh use case returns, then logs the outcome. If credentials have expired or the account is
 * disabled, it sends the user to logout with a matching sign-out scope.
 */
package app.auth3

import app.dialogs.Navigator
import app.usecase.LoginResult
import app.usecase.ProductRequestUseCase
import app.usecase.SignOutScope
import timber.log.Timber

class TokenRefresher(
    private val refreshTokenInteractor: ProductRequestUseCase,
    private val activityNavigator: Navigator
) : TokenRefreshAction {

    override fun refreshToken() {
        // Failures never propagate: the method returns normally, and the authenticator spots a
        // failed refresh only because the stored token is unchanged.
        try {
            // blockingGet holds the calling thread, which is the authenticator's thread inside
            // OkHttp, until the use case emits. Any error it throws is caught below.
            val result = refreshTokenInteractor.getResult().blockingGet()
            // The when is used as a value, so it must cover every LoginResult case. Null means no
            // logout.
            when (result) {
                LoginResult.SUCCESS -> {
                    if (Timber.treeCount > 0) Timber.d("Refreshing token success")
                    null
                }
                LoginResult.ERROR_CREDENTIALS_EXPIRED -> {
                    if (Timber.treeCount > 0) Timber.d("Refreshing token fail - credentials expired!")
                    SignOutScope.LOCK_USER
                }
                LoginResult.ERROR_ACCOUNT_DISABLED -> {
                    if (Timber.treeCount > 0) Timber.d("Refreshing token fail - account disabled!")
                    SignOutScope.FULL
                }
            }?.let {
                activityNavigator.goToLogout(it)
            }
        } catch (e: Exception) {
            if (Timber.treeCount > 0) Timber.d("Refreshing token fail - network error?")
        }
    }
}
