/*
 * Handles a login code arriving from a deep link and chooses one of three paths. If the primary
 * app variant is installed, it signs out fully and routes to the login screen. If the user is
 * subscribed and has not confirmed logout, it opens a confirmation. Otherwise it logs in with the
 * code directly. The first two paths publish the code to loginWithCodePendingCode before
 * navigating. Debug log strings are built only when at least one Timber tree is planted.
 */
package app.usecase

import app.auth2.UserSession
import app.dialogs.DialogNavigator
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.state.OptionalStateSource
import com.elnetec.presentation.common.base.host.enums.ContentState
import diagnostics.AppVariantChecker
import login.LoginFragment
import io.reactivex.Completable
import timber.log.Timber

class LoginHandler(
    private val userManager: UserSession,
    private val logoutInteractor: GetPackUseCase,
    private val loginInteractor: LoginInteractor,
    private val dialogNavigator: DialogNavigator,
    private val installedElnetecAppsDetector: AppVariantChecker,
    private val loginWithCodePendingCode: OptionalStateSource<String>,
    private val activityNavigator: Navigator
) : ContentListProvider {

    /**
     * Branch order decides the path, and the installed-app check wins over subscription. Example:
     * with the primary app absent, a subscribed user and isLogoutConfirmed false gets the dialog.
     * The same input with isLogoutConfirmed true logs in directly.
     */
    override fun completeOne(param: ResolveDeeplinkLoginKidsCodeParam): Completable =
        AuthCredentials.CodeCredentials(param.code).let { code ->
            // The message is only built and logged when treeCount is positive.
            if (Timber.treeCount > 0) {
                Timber.d("[loginParam $code]")
            }

            when {
                // log out fully and open the login screen with the code kept pending
                installedElnetecAppsDetector.isPrimaryAppInstalled() -> {
                    forceLogin(param)
                }
                !param.isLogoutConfirmed && userManager.isSubscribed -> {
                    if (Timber.treeCount > 0) {
                        Timber.d("[loginParam $code] show dialog")
                    }
                    showLoginDialog(param)
                }
                else -> {
                    if (Timber.treeCount > 0) {
                        Timber.d("[loginParam $code] logout confirmed or user missing")
                    }
                    loginWithParam(code)
                }
            }
        }

    /**
     * The side effects run only after the full sign-out completes. If sign-out errors, the code is
     * not published and no screen is opened. On success the code is published, all activities are
     * closed, and then login opens with origin OTHER.
     */
    private fun forceLogin(param: ResolveDeeplinkLoginKidsCodeParam): Completable =
        logoutInteractor.completeOne(
            SignOutScope.FULL
        ).doOnComplete {
            loginWithCodePendingCode.publish(param.code)
            activityNavigator.closeAll()
            activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.OTHER))
        }

    /**
     * Both steps run on each subscription, not when the Completable is created. The code is
     * published before being passed to openUrl.
     */
    private fun showLoginDialog(param: ResolveDeeplinkLoginKidsCodeParam): Completable =
        Completable.fromAction {
            loginWithCodePendingCode.publish(param.code)
            dialogNavigator.openUrl(param.code)
        }

    /**
     * Results are handled in doOnSuccess, and ignoreElement drops the AccountResult, so callers
     * see only completion or error. Idle shows the bad-code state, Success closes everything and
     * opens the catalog, and the remaining results do nothing.
     */
    private fun loginWithParam(param: AuthCredentials.CodeCredentials) =
        loginInteractor.singleOne(param)
            .doOnSuccess { loginResult ->
                if (Timber.treeCount > 0) {
                    Timber.d("[loginParam $param] [loginResult $loginResult]")
                }
                when (loginResult) {
                    AccountResult.Idle -> {
                        dialogNavigator.showContentState(ContentState.LOGIN_ERROR_BAD_CODE)
                    }
                    AccountResult.Loading -> {
                    }
                    is AccountResult.Success -> {
                        activityNavigator.closeAll()
                        activityNavigator.goToCatalog()
                    }
                    is AccountResult.ErrorMultipleAccounts -> {
                    }
                    AccountResult.Dismissed -> {
                    }
                }
            }.doOnError { error ->
                if (Timber.treeCount > 0) {
                    Timber.d("[loginParam $param] [error $error]")
                }
                // doOnError only observes the error, so it still reaches the subscriber after the
                // failure is shown.
                dialogNavigator.showFailure(error)
            }.ignoreElement()
}
