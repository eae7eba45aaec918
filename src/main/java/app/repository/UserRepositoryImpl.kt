/*
 * Loads the user from the store first unless forced, then from the network, sending each fetched
 * user to the session or to the store, never both.
 */
package app.repository

import app.api.MainApiService
import app.auth2.UserSession
import app.cache.UserStore
import app.ext.toMaybeNullable

class UserRepositoryImpl(
    private val mainApiService: MainApiService,
    private val userStore: UserStore,
    private val userManager: UserSession
) : UserSource {

    override fun getUser(forceRefresh: Boolean, updateUserManager: Boolean) =
        when (forceRefresh) {
            true -> getRemote(updateUserManager)
            false -> getLocal().switchIfEmpty(getRemote(updateUserManager))
        }

    private fun getRemote(updateUserManager: Boolean) = mainApiService.getUser().doOnSuccess {
        // When the session is updated, userStore keeps its previous value.
        if (updateUserManager)
            userManager.user = it
        else userStore.put(it)
    }

    private fun getLocal() = userStore.get().toMaybeNullable()
}
