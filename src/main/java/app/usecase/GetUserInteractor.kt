/*
 * Loads the user from UserSource with the caller's forceRefresh and a fixed second argument of
 * true, then logs isClubActive as a side effect. The emitted User passes through unchanged.
 */
package app.usecase

import app.repository.UserSource
import com.elnetec.data.memory.entity.User
import timber.log.Timber
import io.reactivex.Single

class GetUserInteractor(
		private val userRepository: UserSource)
	: UserQuery {

	override fun singleOne(param: GetUserParam): Single<User> {
			return userRepository.getUser(param.forceRefresh,true)
				.doOnSuccess {
					val logger = Timber.Forest
					// The isClubActive message is built only when treeCount is positive.
					if (logger.treeCount > 0) {
						logger.d("GetUserInteractor [isClubActive ${it.isClubActive}]")
					}
				}
	}
}
