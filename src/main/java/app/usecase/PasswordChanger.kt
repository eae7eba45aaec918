/*
 * Changes the user's password through the API and reports the outcome as a ChangePasswordResult,
 * turning one specific server rejection into a result instead of an error.
 */
package app.usecase

import app.api.MainApiService
import api.hasStatusCode
import api.isFirstErrorCausedBy
import com.elnetec.data.api.adapter.RetrofitException
import io.reactivex.Single

class PasswordChanger(private val mainApiService: MainApiService) : ProductUseCase {
  companion object {
    /**
     * Only a RetrofitException with status 422 whose first error is caused by INVALID becomes
     * ERROR_INVALID_PASSWORD; a 500, or a 422 with another cause, is re-emitted unchanged.
     */
    private val PasswordErrorMapper = { throwable: Throwable ->
      if (throwable is RetrofitException) {
        if (throwable.hasStatusCode(422)) {
          if (throwable.isFirstErrorCausedBy("INVALID")) {
            Single.just(ChangePasswordResult(ChangePasswordResultType.ERROR_INVALID_PASSWORD))
          } else {
            Single.error<ChangePasswordResult>(throwable)
          }
        } else {
          Single.error<ChangePasswordResult>(throwable)
        }
      } else {
        Single.error<ChangePasswordResult>(throwable)
      }
    }
  }

  override fun singleOne(param: ChangePasswordParam): Single<ChangePasswordResult> =
    mainApiService.changePassword(param)
      .toSingleDefault(ChangePasswordResult(ChangePasswordResultType.SUCCESS))
      .onErrorResumeNext(PasswordErrorMapper)
}
