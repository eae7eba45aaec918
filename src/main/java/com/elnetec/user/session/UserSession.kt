package com.elnetec.user.session

import app.cache.UserStore
import app.optional.Optional
import com.elnetec.app.optional.getOrNull
import com.elnetec.app.optional.toOptional
import com.elnetec.data.memory.entity.User
import kc.b_2
import yd.p_2

class UserSession(private val userStore: UserStore) : com.elnetec.app.auth.UserSession {

    /**
     * Created on first use, so the store is read only when the session is first touched.
     */
    private val currentUserRelay: b_2<Optional<User>> by lazy {
        b_2.t0(userStore.get().toOptional())
    }

    /**
     * The relay gets the new value before the store is written; null deletes the stored user
     * instead of saving it.
     */
    private fun updateUser(user: User?) {
        currentUserRelay.accept(user.toOptional())

        when {
            user != null -> userStore.set(user)
            else -> userStore.delete()
        }
    }

    override fun getPermissions(): Set<String>? {
        return getUser()?.preferredLangIsos?.toSet()
    }

    override fun getAccessToken(): String? = getUser()?.catalogId

    /**
     * False when there is no user; true only for a user whose isAnonymous is false.
     */
    override fun isAuthenticated(): Boolean = getUser()?.isAnonymous?.not() ?: false

    override fun getUser(): User? = currentUserRelay.u0()?.getOrNull()

    override fun clear() {
        updateUser(null)
    }

    override fun isRefreshing(): Boolean {
        return getUser()?.isAnonymous ?: false
    }

    override fun isSubscribed(): Boolean {
        return getUser() != null
    }

    override fun getSessionId(): String? {
        return getUser()?.email
    }

    override fun observeUser(): p_2<Optional<User>> = currentUserRelay

    override fun setUser(user: User) {
        updateUser(user)
    }
}
