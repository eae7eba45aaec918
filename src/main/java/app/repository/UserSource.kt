/*
 * Contract for loading the user, with flags for refresh and user-manager update.
 */
package app.repository

import com.elnetec.data.memory.entity.User
import io.reactivex.Single

interface UserSource {

    fun getUser(forceRefresh: Boolean, updateUserManager: Boolean): Single<User>
}
