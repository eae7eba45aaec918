/*
 * Runs a password change and then signs the user back in. changePassword shows a loading dialog
 * and calls the change use case. A SUCCESS result starts a sign-out with LOCK_USER scope, chained
 * into a login with the session id and the new password. Each outcome handler calls hideOffer
 * before it shows a toast or content state or navigates.
 */
package app.changepassword

import app.auth2.UserSession
import app.dialogs.HostView
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import app.usecase.AccountResult
import app.usecase.AuthCredentials
import app.usecase.ChangePasswordParam
import app.usecase.ChangePasswordResult
import app.usecase.ChangePasswordResultType
import app.usecase.ProductUseCase as ChangePasswordUseCase
import app.usecase.LoginInteractor as LoginUseCase
import app.usecase.GetPackUseCase as LogoutUseCase
import app.model.NavigationOrigin
import com.hannesdorfmann.mosby3.mvp.MvpView
import login.LoginFragment
import app.usecase.SignOutScope
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import mvp.lce.RxBasePresenter

class ChangePasswordPresenter(
    sp: SchedulersProvider,
    private val changePasswordInteractor: ChangePasswordUseCase,
    private val loginInteractor: LoginUseCase,
    private val logoutInteractor: LogoutUseCase,
    private val userManager: UserSession,
    private val dialogNavigator: HostView,
    private val activityNavigator: Navigator
) : RxBasePresenter<MvpView>(sp) {

    private fun createSuccessHandler(): (AccountResult) -> Unit {
        return {
            dialogNavigator.hideOffer()
            dialogNavigator.showToast(ToastMessage.SUCCESS)
            activityNavigator.goToDownloads()
        }
    }

    /**
     * Any error from the change request itself, as opposed to the re-login, leads to the
     * UNKNOWN_ERROR content state.
     */
    private fun createFailureHandler(): (Throwable) -> Unit {
        return { showUnknownError() }
    }

    /**
     * Captures newPassword so the follow-up login can use it. Only SUCCESS and
     * ERROR_INVALID_PASSWORD lead to a UI reaction.
     */
    private fun createLoginResultHandler(newPassword: String): (ChangePasswordResult) -> Unit {
        return { result ->
            when (result.changePasswordResultType) {
                // andThen starts the login only after the sign-out completes.
                // userManager.sessionId must be non-null at this point, or !! throws.
                ChangePasswordResultType.SUCCESS -> {
                    // Sign out, then log in again with the new password
                    val completable = logoutInteractor.completeOne(SignOutScope.LOCK_USER)
                            .andThen(loginInteractor.singleOne(AuthCredentials.EmailCredentials(userManager.sessionId!!, newPassword, null, null)))
                    // An error from either the sign-out or the re-login goes to the network error
                    // handler, not to the unknown-error one.
                    completable.applySingleSchedulers().subscribeSingle(createSuccessHandler(), createNetworkErrorHandler())
                }
                else -> if (result.changePasswordResultType == ChangePasswordResultType.ERROR_INVALID_PASSWORD) {
                    showBadPasswordError()
                }
            }
        }
    }

    private fun showBadPasswordError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.CHANGE_PASSWORD_ERROR_BAD_PASSWORD)
    }

    private fun showUnknownError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.UNKNOWN_ERROR)
    }

    /**
     * closeAll runs before goToLogin, so the login screen opens with origin OTHER after the
     * existing screens are closed.
     */
    private fun createNetworkErrorHandler(): (Throwable) -> Unit {
        return {
            dialogNavigator.hideOffer()
            activityNavigator.closeAll()
            activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.OTHER))
            dialogNavigator.showToast(ToastMessage.NETWORK_ERROR)
        }
    }

    /**
     * The result handler receives the change use case's results, and its errors go to the
     * unknown-error handler.
     */
    fun changePassword(newPassword: String, oldPassword: String) {
        dialogNavigator.showLoadingDialog()
        changePasswordInteractor.singleOne(ChangePasswordParam(newPassword, oldPassword))
                .applySingleSchedulers()
                .subscribeSingle(createLoginResultHandler(newPassword), createFailureHandler())
    }

}
