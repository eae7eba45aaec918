package app.auth

import app.api.MainApiClient
import com.elnetec.data.api.model.ApiEntryPoint
import com.elnetec.data.api.model.ApiToken
import com.elnetec.data.api.request.ActivateKidsDeviceCommand
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.api.request.AuthenticateCommand
import com.elnetec.data.api.request.AuthenticateWithPlayCommand
import com.elnetec.data.api.request.RefreshTokenCommand
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Retrofit interface of the calls made before a token exists or while it is refreshed: the entry
 * point at the API's root and the commands that answer with a token.
 */
interface AuthApi {
    @GET(".")
    fun getEntryPoint(): Single<ApiEntryPoint>

    @POST(MainApiClient.COMMANDS)
    fun authenticateAnonymously(@Body command: AuthenticateAnonymouslyCommand): Single<ApiToken>

    @POST(MainApiClient.COMMANDS)
    fun authenticate(@Body command: AuthenticateCommand): Single<ApiToken>

    @POST(MainApiClient.COMMANDS)
    fun authenticateWithPlay(@Body command: AuthenticateWithPlayCommand): Single<ApiToken>

    @POST(MainApiClient.COMMANDS)
    fun activateKidsDevice(@Body command: ActivateKidsDeviceCommand): Single<ApiToken>

    @POST(MainApiClient.COMMANDS)
    fun refreshToken(@Body command: RefreshTokenCommand): Single<ApiToken>
}
