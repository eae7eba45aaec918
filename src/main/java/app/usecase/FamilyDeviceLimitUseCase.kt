package app.usecase

import app.auth2.UserSession
import app.ext.toSingleJust
import app.player.AppPreferences
import com.elnetec.AppFlavor
import yd.v_2

class FamilyDeviceLimitUseCase(
		private val appFlavor: AppFlavor,
		private val cachePrefs: AppPreferences,
		private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
		private val userManager: UserSession
) : GetIsFamilyFeatureEnabledInteractor {

	/**
	 * False when the flavor disables kids and family or no user is authenticated. Otherwise it is
	 * true only for a positive family limit. Every result is also stored as the notifications
	 * preference.
	 */
	override fun getResult(): v_2<Boolean> =
			checkFamilyEnabled()
					.t { isEnabled ->
						if (isEnabled) {
							getAssociatedDevicesInteractor.getResult()
									.y(FamilyLimitPredicate)
						} else
							false.toSingleJust()
					}
					.p { cachePrefs.setNotificationsOn(it) }

	private fun checkFamilyEnabled(): v_2<Boolean> = v_2.v {
		appFlavor.isKidsAndFamilyEnabled() && userManager.isAuthenticated()
	}
}
