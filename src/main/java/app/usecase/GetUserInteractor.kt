package app.usecase

import app.repository.UserSource
import com.elnetec.data.memory.entity.User
import vj.a_2
import yd.Single

class GetUserInteractor(
		private val userRepository: UserSource)
	: UserQuery {

	override fun fetchUser(param: GetUserParam): Single<User> {
			// The second argument is always true; only forceRefresh comes from the param.
			return userRepository.getUser(param.forceRefresh,true)
				.doOnSuccess {
					val logger = a_2.a
					// The isClubActive message is built only when r() is positive.
					if (logger.r() > 0) {
						logger.n("GetUserInteractor [isClubActive ${it.isClubActive()}]")
					}
				}
	}
}
