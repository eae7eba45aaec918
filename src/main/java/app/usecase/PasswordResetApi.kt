/*
 * Requests a password reset for the email and emits RegistrationResult.SUCCESS on completion; API
 * errors pass through as the Single's error.
 */
package app.usecase

import app.api.MainApiService
import io.reactivex.Single

class PasswordResetApi(
    private val mainApiService: MainApiService
) : RefreshLicensesUseCase {

    override fun singleOne(param: ResetPasswordRequest): Single<RegistrationResult> {
        return mainApiService.requestPasswordReset(param.email)
            .toSingleDefault(RegistrationResult.SUCCESS)
    }
}
