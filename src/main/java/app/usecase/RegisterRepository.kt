package app.usecase

import api.hasStatusCode
import api.isFirstErrorCausedBy
import com.elnetec.data.api.adapter.RetrofitException
import v2.MainApiService
import yd.v_2
import yd.z_2

class RegisterRepository(
    private val mainApiService: MainApiService
) : GetDownloadUseCase {
    override fun register(param: RegisterParam): v_2<RegisterResult> {
        return mainApiService.register(param)
            .D(RegisterResult(AddResultCode.SUCCESS))
            .C(RegisterErrorMapper)
    }

    // An HTTP 422 "ALREADY_EXISTS" error becomes a result; any other error is passed on.
    private object RegisterErrorMapper : (Throwable) -> z_2<out RegisterResult> {
        override fun invoke(throwable: Throwable): z_2<out RegisterResult> {
            if (throwable is RetrofitException) {
                // Both checks must hold: a 422 whose first error has another cause stays an error.
                if (throwable.hasStatusCode(422) && throwable.isFirstErrorCausedBy("ALREADY_EXISTS")) {
                    return v_2.x(RegisterResult(AddResultCode.ERROR_ALREADY_EXISTS))
                }
            }
            // Errors that are not RetrofitException are never turned into a result.
            return v_2.q(throwable)
        }
    }
}
