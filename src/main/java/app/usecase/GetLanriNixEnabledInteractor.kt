/*
 * Decides whether the LanriNix feature is enabled and stores the answer in preferences. The app
 * flavor's registration setting is read on subscription. The "register_banner" feature is queried
 * only when that setting is true; otherwise the result is false at once.
 */
package app.usecase

import app.ext.toSingleJust
import app.player.AppPreferences
import com.elnetec.AppFlavor
import io.reactivex.Single

class GetLanriNixEnabledInteractor(
    private val appFlavor: AppFlavor,
    private val cachePrefs: AppPreferences,
    private val getIsFeatureEnabledInteractor: BooleanSource
) : BooleanUseCase {

    /**
     * On success the result is always written to setLanriNixFeatureEnabled. An error leaves the stored value
     * unchanged.
     */
    override fun getResult(): Single<Boolean> =
        fetchRegistrationEnabled()
            .flatMap(LanriNixVisibilityMapper()::invoke)
            .doOnSuccess(CachePrefsSaveAction()::invoke)

    private inner class LanriNixVisibilityMapper : (Boolean) -> Single<Boolean> {

        // A false registration flag short-circuits to false, so the feature query is never made.
        override fun invoke(registrationEnabled: Boolean): Single<Boolean> = when (registrationEnabled) {
            true -> getIsFeatureEnabledInteractor.singleOne(BooleanParam("register_banner"))
            false -> false.toSingleJust()
        }
    }

    private inner class CachePrefsSaveAction : (Boolean) -> Unit {

        override fun invoke(value: Boolean) {
            cachePrefs.setLanriNixFeatureEnabled(value)
        }
    }

    private fun readRegistrationEnabled(): Boolean =
        appFlavor.isRegistrationEnabled

    /**
     * fromCallable defers the read until subscription and turns any exception into an error.
     */
    private fun fetchRegistrationEnabled(): Single<Boolean> =
        Single.fromCallable { readRegistrationEnabled() }
}
