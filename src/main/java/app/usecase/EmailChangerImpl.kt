/*
 * Adds or changes the account email through the API, depending on the requested action. When the
 * call completes, the new email is written into the session's cached user. On failure, a 422
 * response shows the invalid-email content state and any other error shows a network error dialog.
 */
package app.usecase

import api.hasStatusCode
import app.auth2.UserSession
import app.dialogs.DialogNavigator
import app.model.ModifyAction
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.presentation.common.base.host.enums.ContentState
import app.api.MainApiService
import io.reactivex.Completable

class EmailChangerImpl(
    private val mainApiService: MainApiService,
    private val userManager: UserSession,
    private val dialogNavigator: DialogNavigator
) : SingleParamUseCase {

    override fun completeOne(param: AddOrChangeEmailParam): Completable =
        when (param.addOrChange) {
            // Exhaustive over ModifyAction: ADD calls addEmail and CHANGE calls changeEmail.
            ModifyAction.ADD -> mainApiService.addEmail(
                param.email
            )
            ModifyAction.CHANGE -> mainApiService.changeEmail(
                param.email
            )
        }.doOnComplete {
            // The mutated user is assigned back through the session's user property. When no user
            // is cached, apply is skipped and nothing is written.
            userManager.user?.apply {
                email = param.email
                userManager.user = this
            }
        }.doOnError { error ->
            if (error is RetrofitException && error.hasStatusCode(422)) {
                dialogNavigator.showContentState(ContentState.ADD_OR_CHANGE_EMAIL_ERROR_INVALID_EMAIL)
            } else {
                dialogNavigator.showNetworkError(error)
            }
        }
}
