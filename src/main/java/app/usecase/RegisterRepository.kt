/*
 * Registers a user through MainApiService and turns the outcome into a RegisterResult, mapping one
 * known HTTP failure to a result code instead of an error.
 */
package app.usecase

import api.hasStatusCode
import api.isFirstErrorCausedBy
import com.elnetec.data.api.adapter.RetrofitException
import app.api.MainApiService
import io.reactivex.Single
import io.reactivex.SingleSource

class RegisterRepository(
    private val mainApiService: MainApiService
) : GetDownloadUseCase {
    override fun singleOne(param: RegisterParam): Single<RegisterResult> {
        // registerUser completes without a value, and toSingleDefault emits SUCCESS only on that
        // completion. Any error goes on to RegisterErrorMapper.
        return mainApiService.registerUser(param)
            .toSingleDefault(RegisterResult(AddResultCode.SUCCESS))
            .onErrorResumeNext(RegisterErrorMapper)
    }

    // An HTTP 422 "ALREADY_EXISTS" error becomes a result; any other error is passed on.
    private object RegisterErrorMapper : (Throwable) -> SingleSource<out RegisterResult> {
        override fun invoke(throwable: Throwable): SingleSource<out RegisterResult> {
            if (throwable is RetrofitException) {
                // Both checks must pass, so a 422 whose first error has another cause is still
                // rethrown.
                if (throwable.hasStatusCode(422) && throwable.isFirstErrorCausedBy("ALREADY_EXISTS")) {
                    return Single.just(RegisterResult(AddResultCode.ERROR_ALREADY_EXISTS))
                }
            }
            return Single.error(throwable)
        }
    }
}
