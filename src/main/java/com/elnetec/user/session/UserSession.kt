/*
 * Keeps the current User in a BehaviorRelay seeded from UserStore and writes every change back to
 * that store. Setting user or calling clear goes through updateUser, which first emits to
 * observers and then saves or deletes the stored user. The derived properties all read the relay's
 * latest value, so they give null or false while no user is held.
 */
package com.elnetec.user.session

import app.cache.UserStore
import app.optional.Optional
import app.optional.getOrNull
import app.optional.toOptional
import com.elnetec.data.memory.entity.User
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class UserSession(private val userStore: UserStore) : app.auth2.UserSession {

    /**
     * Built on first access, so the store is read once at that point; afterwards the relay changes
     * only through updateUser.
     */
    private val currentUserRelay: BehaviorRelay<Optional<User>> by lazy {
        BehaviorRelay.createDefault<Optional<User>>(userStore.get().toOptional())
    }

    private fun updateUser(user: User?) {
        currentUserRelay.accept(user.toOptional())

        when {
            user != null -> userStore.set(user)
            else -> userStore.delete()
        }
    }

    override val permissions: Set<String>?
        get() = user?.preferredLangIsos?.toSet()

    override val accessToken: String?
        get() = user?.catalogId

    /**
     * False when there is no user; true only for a user whose isAnonymous is false.
     */
    override val isAuthenticated: Boolean
        get() = user?.isAnonymous?.not() ?: false

    override var user: User?
        get() = currentUserRelay.value?.getOrNull()
        set(user) {
            updateUser(user)
        }

    override fun clear() {
        updateUser(null)
    }

    override val isRefreshing: Boolean
        get() = user?.isAnonymous ?: false

    override val isSubscribed: Boolean
        get() = user != null

    override val sessionId: String?
        get() = user?.email

    /**
     * A new subscriber gets the current value at once, because BehaviorRelay replays its latest
     * item, and then every later update, including an empty Optional on clear.
     */
    override fun observeUser(): Observable<Optional<User>> = currentUserRelay
}
