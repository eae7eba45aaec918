/*
 * Signs a user in with one of four credential kinds and maps the outcome to an AccountResult. The
 * new token is stored first so the getUser call that follows is authenticated. The fetched user
 * may trigger a sign-out, then becomes the session user, and user data is refreshed. Any error in
 * that chain restores the prior token, and HTTP 401 and 422 failures become results instead of
 * errors.
 */
package app.usecase

import app.auth2.UserSession
import app.cache.TokenStore
import app.cache.UniversalDataStore
import app.player.AppPreferences
import app.view.BrowseView
import api.extractCatalogs
import api.hasErrorMessage
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.data.memory.entity.Catalog
import app.api.AuthApiService
import app.api.MainApiService
import io.reactivex.Single

class UserSessionInteractor(
    private val appTracker: BrowseView,
    private val authApiService: AuthApiService,
    private val mainApiService: MainApiService,
    private val tokenStore: TokenStore,
    private val universalDataStore: UniversalDataStore,
    private val userManager: UserSession,
    private val cachePrefs: AppPreferences,
    private val logoutInteractor: GetPackUseCase,
    private val refreshUserDataInteractor: RefreshUserDataInteractor,
) : LoginInteractor {

    override fun singleOne(param: AuthCredentials): Single<AccountResult> {
        // Captured before the call so that a failure further down can put it back, or delete the
        // token if none existed.
        val oldToken = tokenStore.get()

        val authCall = when (param) {
            is AuthCredentials.EmailCredentials -> authApiService.signInWithEmail(param.login, param.password, param.catalogId)
            is AuthCredentials.AnonymousCredentials -> authApiService.signInAnonymously(param.catalogId)
            is AuthCredentials.P4TokenCredentials -> authApiService.signInWithP4Token(param.p4Token)
            is AuthCredentials.CodeCredentials -> authApiService.signInWithCode(param.code)
        }

        return authCall
            .doOnSuccess { tokenStore.set(it, true) }
            .flatMap { mainApiService.getUser() }
            .flatMap { user ->
                val lockedUserId = cachePrefs.lockedUserId
                // An empty locked id skips this check. In every branch the same user is passed on
                // unchanged.
                if (lockedUserId.isNotEmpty() && lockedUserId != user.id) {
                    logoutInteractor.completeOne(SignOutScope.CLEAR_LOCKED_USER)
                        .toSingleDefault(user)
                } else if (userManager.user?.let { it.id != user.id } == true) {
                    // Reached only when the session already holds a user with a different id.
                    logoutInteractor.completeOne(SignOutScope.FULL_EXCEPT_TOKEN)
                        .toSingleDefault(user)
                } else {
                    if (lockedUserId == user.id) {
                        appTracker.logUserAccessUnlocked()
                    }
                    Single.just(user)
                }
            }
            .doOnSuccess { user ->
                (param as? AuthCredentials.EmailCredentials)?.let { emailCredentials ->
                    emailCredentials.availableCatalogs?.let {
                        // Only email sign-ins that carry a non-null catalog list store it, under a
                        // fixed key.
                        universalDataStore.put<AvailableCatalogs>(
                            "users_available_catalogs",
                            it,
                            null,
                            null,
                        )
                    }
                }
                userManager.user = user
            }
            .flatMap {
                // A refresh failure fails the whole sign-in and restores the token, although the
                // session user was already set.
                refreshUserDataInteractor.getCompletable()
                    .toSingleDefault(it)
            }
            .doOnError { // Restore old token on error
                // This runs before the error mapping below, so the token is restored even for 401
                // and 422 errors that later become results.
                if (oldToken == null) {
                    tokenStore.delete()
                } else {
                    tokenStore.set(oldToken)
                }
            }
            .map<AccountResult> { user ->
                AccountResult.Success(user)
            }
            .onErrorResumeNext { error: Throwable ->
                when ((error as? RetrofitException)?.response?.code()) {
                    // Example: a 401 on a P4 token sign-in gives Dismissed, and on any other
                    // sign-in gives Loading. Other codes and non-Retrofit errors map to null and
                    // emit the original error again.
                    401 -> {
                        when (param) {
                            is AuthCredentials.P4TokenCredentials -> AccountResult.Dismissed
                            else -> AccountResult.Loading
                        }
                    }
                    422 -> {
                        // The cast holds because a code is only read from a RetrofitException. A
                        // matching message returns the catalogs to choose from directly, bypassing
                        // the null check below.
                        return@onErrorResumeNext if ((error as RetrofitException).hasErrorMessage("Ambiguous email, catalog_id must be provided.")) {
                            val catalogs = error.extractCatalogs().map { Catalog(it.catalog_id, it.label, it.image_url) }
                            Single.just(AccountResult.ErrorMultipleAccounts(AvailableCatalogs(catalogs)))
                        } else {
                            // Other 422 errors give Idle for code sign-ins and Loading for all the
                            // rest.
                            if (param is AuthCredentials.CodeCredentials) {
                                Single.just(AccountResult.Idle)
                            } else {
                                Single.just(AccountResult.Loading)
                            }
                        }
                    }
                    else -> null
                }?.let { Single.just(it) } ?: Single.error(error)
            }
    }
}
