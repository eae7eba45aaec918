package app.usecase

import com.elnetec.data.memory.entity.User
import io.reactivex.Single

/**
 * forceRefresh defaults to false and is wrapped in GetUserParam for singleOne.
 */
fun UserQuery.getUser(forceRefresh: Boolean = false): Single<User> {
	return singleOne(GetUserParam(forceRefresh))
}
