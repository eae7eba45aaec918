package app.usecase

import com.elnetec.data.memory.entity.User
import yd.Single

/**
 * forceRefresh defaults to false and is wrapped in GetUserParam for fetchUser.
 */
fun UserQuery.getUser(forceRefresh: Boolean = false): Single<User> {
	return fetchUser(GetUserParam(forceRefresh))
}
