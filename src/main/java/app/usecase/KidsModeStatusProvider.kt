package app.usecase

import app.auth2.UserSession
import app.player.AppPreferences
import ext.toSingleJust
import com.elnetec.AppFlavor
import yd.Single

/**
 * Kids mode is on only with the flavor flag, a registered user and a positive kidsLimit.
 */
class KidsModeStatusProvider(
    private val appFlavor: AppFlavor,
    private val cachePrefs: AppPreferences,
    private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
    private val userManager: UserSession,
) : GetBooleanUseCase {

    override fun create(): Single<Boolean> {
        return observeKidsModeEnabled()
            .t { enabled ->
                if (enabled) getAssociatedDevicesInteractor.create().y { it.kidsLimit > 0 }
                else false.toSingleJust()
            }
            .p { cachePrefs.kidsModeEnabled = it }
    }

    private fun observeKidsModeEnabled(): Single<Boolean> =
        Single.v { appFlavor.isKidsAndFamilyEnabled() && userManager.isRegisteredUserLoggedIn() }
}
