/*
 * Sends a reset request for a login: it shows a loading dialog, runs the interactor's Single with
 * applySingleSchedulers, then hides the offer on both outcomes. Success then shows progress, and
 * failure shows the UNKNOWN_ERROR content state. All host-view calls are wrapped in enqueue.
 */
package app.forgotpass

import com.elnetec.presentation.common.base.host.enums.ContentState
import app.dialogs.HostView
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.usecase.RefreshLicensesUseCase
import app.usecase.RegistrationResult
import app.usecase.ResetPasswordRequest

class ForgotPasswordPresenter(sp: SchedulersProvider, private val resetPasswordInteractor: RefreshLicensesUseCase, private val dialogNavigator: HostView) : RxBasePresenter<ForgotPasswordView>(sp) {

    /**
     * The Throwable is never inspected, so every failure, whatever its cause, ends in the same
     * UNKNOWN_ERROR state.
     */
    private fun createErrorHandler(): (Throwable) -> Unit {
        return lambda@{ err: Throwable ->
            enqueue {
                dialogNavigator.hideOffer()
                dialogNavigator.showContentState(ContentState.UNKNOWN_ERROR)
            }
        }
    }

    private fun createSuccessHandler(): (RegistrationResult) -> Unit {
        return lambda@{ result: RegistrationResult ->
            enqueue {
                dialogNavigator.hideOffer()
                dialogNavigator.showProgress()
            }
        }
    }

    fun requestPasswordReset(login: String) {
        enqueue { view: ForgotPasswordView ->
            dialogNavigator.showLoadingDialog()
            val request: ResetPasswordRequest = ResetPasswordRequest(login)
            // A new request object and new handlers are built for every call, so repeated clicks
            // start independent subscriptions.
            resetPasswordInteractor.singleOne(request).applySingleSchedulers().subscribeSingle(createSuccessHandler(), createErrorHandler())
        }
    }
}
