/*
 * Decides whether kids mode is active and stores the answer in cachePrefs. Kids mode needs three
 * things: the flavor flag on, an authenticated user, and an associated-devices result whose
 * kidsLimit is above zero. The devices call is made only when the first two hold, and every
 * successful result, true or false, is written to isKidsFeatureEnabled.
 */
package app.usecase

import app.auth2.UserSession
import app.player.AppPreferences
import app.ext.toSingleJust
import com.elnetec.AppFlavor
import io.reactivex.Single

class KidsModeStatusProvider(
    private val appFlavor: AppFlavor,
    private val cachePrefs: AppPreferences,
    private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
    private val userManager: UserSession,
) : GetBooleanUseCase {

    override fun getResult(): Single<Boolean> {
        return observeKidsModeEnabled()
            .flatMap { enabled ->
                if (enabled) getAssociatedDevicesInteractor.getResult().map { it.kidsLimit > 0 }
                else false.toSingleJust()
            }
            .doOnSuccess { cachePrefs.isKidsFeatureEnabled = it }
    }

    /**
     * Both checks run on subscription, and && skips isAuthenticated when the flavor flag is off.
     */
    private fun observeKidsModeEnabled(): Single<Boolean> =
        Single.fromCallable { appFlavor.isKidsAndFamilyEnabled() && userManager.isAuthenticated }
}
