/*
 * Decides whether the family device limit applies and caches the answer in preferences. Flavor and
 * login are checked lazily on subscribe, and associated devices are fetched only when both pass;
 * otherwise false is emitted directly.
 */
package app.usecase

import app.auth2.UserSession
import app.ext.toSingleJust
import app.player.AppPreferences
import com.elnetec.AppFlavor
import io.reactivex.Single

class FamilyDeviceLimitUseCase(
		private val appFlavor: AppFlavor,
		private val cachePrefs: AppPreferences,
		private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
		private val userManager: UserSession
) : FlagUseCase {

	/**
	 * Each success, including the short-circuited false, overwrites the cached flag; an error
	 * leaves it unchanged.
	 */
	override fun getResult(): Single<Boolean> =
			checkFamilyEnabled()
					.flatMap { isEnabled ->
						if (isEnabled) {
							getAssociatedDevicesInteractor.getResult()
									.map(FamilyLimitPredicate)
						} else
							false.toSingleJust()
					}
					.doOnSuccess { cachePrefs.isFamilyFeatureEnabled = it }

	private fun checkFamilyEnabled(): Single<Boolean> = Single.fromCallable {
		appFlavor.isKidsAndFamilyEnabled() && userManager.isAuthenticated
	}
}
