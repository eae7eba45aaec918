/*
 * Turns each sign-in, token refresh and entry-point request into one AuthApi call, and converts
 * the reply so callers see only EntryPoint or Token. The class keeps no state beyond its three
 * collaborators, so its methods need no particular order.
 */
package app.repository2

import app.api.AuthApiService
import app.api.mapper.ApiEntityMapper
import app.auth.AuthApi
import app.player.PlayerState
import com.elnetec.data.api.request.ActivateKidsDeviceCommand
import com.elnetec.data.api.request.AuthenticateAnonymouslyCommand
import com.elnetec.data.api.request.AuthenticateCommand
import com.elnetec.data.api.request.AuthenticateWithPlayCommand
import com.elnetec.data.api.request.RefreshTokenCommand
import com.elnetec.data.memory.entity.EntryPoint
import com.elnetec.data.memory.entity.Token
import io.reactivex.Single

/**
 * Implements AuthApiService on top of AuthApi. Every command carries the device id from the app
 * preferences, and every answer runs through mapper.
 */
class AuthDataSourceImpl(
    private val authApi: AuthApi,
    private val mapper: ApiEntityMapper,
    private val appPrefs: PlayerState
) : AuthApiService {

    /**
     * The only call that sends no command, so no device id is read here.
     */
    override fun getEntryPoint(): Single<EntryPoint> {
        return authApi.getEntryPoint()
            .map { mapper.mapEntryPoint(it) }
    }

    override fun signInAnonymously(catalogId: String?): Single<Token> {
        // The command, and with it the device id, is built when this method is called, not when
        // the Single is subscribed. A failed request skips map and reaches the caller as an error.
        return authApi.authenticateAnonymously(
            AuthenticateAnonymouslyCommand(
                catalog_id = catalogId,
                device_id = appPrefs.getDeviceId()
            )
        )
            .map { mapper.mapToken(it) }
    }

    override fun signInWithEmail(login: String, password: String, catalogId: String?): Single<Token> {
        return authApi.authenticate(
            AuthenticateCommand(
                device_id = appPrefs.getDeviceId(),
                email = login,
                password = password,
                catalog_id = catalogId
            )
        )
            .map { mapper.mapToken(it) }
    }

    /**
     * The Play token goes out as authorization_token, with no catalog id, unlike the email and
     * anonymous sign-ins.
     */
    override fun signInWithP4Token(p4Token: String): Single<Token> {
        return authApi.authenticateWithPlay(
            AuthenticateWithPlayCommand(
                device_id = appPrefs.getDeviceId(),
                authorization_token = p4Token
            )
        )
            .map { mapper.mapToken(it) }
    }

    override fun signInWithCode(code: String): Single<Token> {
        return authApi.activateKidsDevice(
            ActivateKidsDeviceCommand(
                device_id = appPrefs.getDeviceId(),
                code = code
            )
        )
            .map { mapper.mapToken(it) }
    }

    /**
     * refreshId goes out as refresh_id, and the reply is mapped like any sign-in.
     */
    override fun refreshToken(refreshId: String): Single<Token> {
        return authApi.refreshToken(
            RefreshTokenCommand(
                refresh_id = refreshId,
                device_id = appPrefs.getDeviceId()
            )
        )
            .map { mapper.mapToken(it) }
    }
}
