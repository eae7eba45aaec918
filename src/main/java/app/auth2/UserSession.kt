package app.auth2

import app.optional.Optional
import com.elnetec.data.memory.entity.User
import io.reactivex.Observable

interface UserSession {

    val accessToken: String?

    val permissions: Set<String>?

    val isRefreshing: Boolean

    val isAuthenticated: Boolean

    val isSubscribed: Boolean

    val sessionId: String?

    var user: User?

    /**
     * The element type is a nullable Optional<User>, so subscribers must handle a null emission.
     */
    fun observeUser(): Observable<Optional<User>?>

    fun clear()

}
