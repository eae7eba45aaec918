package app.api

import com.elnetec.data.memory.entity.EntryPoint
import com.elnetec.data.memory.entity.Token
import io.reactivex.Single

/**
 * Sign-in, token refresh and the entry point, as entities. AuthDataSourceImpl implements it on
 * top of AuthApi.
 */
interface AuthApiService {
    fun getEntryPoint(): Single<EntryPoint>
    fun signInAnonymously(catalogId: String?): Single<Token>
    fun signInWithEmail(login: String, password: String, catalogId: String?): Single<Token>
    fun signInWithP4Token(p4Token: String): Single<Token>
    fun signInWithCode(code: String): Single<Token>
    fun refreshToken(refreshId: String): Single<Token>
}
