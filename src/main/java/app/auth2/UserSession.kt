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
     * An empty Optional stands for no user; RxJava emits no nulls.
     */
    fun observeUser(): Observable<Optional<User>>

    fun clear()

}
