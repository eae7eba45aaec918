package app.usecase

import v2.MainApiService
import yd.Single

class PasswordResetApi(
    private val mainApiService: MainApiService
) : RefreshLicensesUseCase {

    /**
     * The request's completion is mapped to SUCCESS; errors pass through unchanged.
     */
    override fun requestPasswordReset(param: ResetPasswordRequest): Single<RegistrationResult> {
        return mainApiService.requestPasswordReset(param.email)
            .toSingleDefault(RegistrationResult.SUCCESS)
    }
}
