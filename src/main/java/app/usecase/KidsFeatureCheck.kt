/*
 * Looks up the kids-feature flag and, only when it is true, shows the book screen for
 * DeviceType.KIDS. The flag value is then dropped, leaving a Completable.
 */
package app.usecase

import app.devices.DeviceType
import app.dialogs.MainScreenView
import io.reactivex.Completable

class KidsFeatureCheck(
    private val getIsKidsFeatureEnabledInteractor: GetBooleanUseCase,
    private val fragmentNavigator: MainScreenView
) : AudiobookRequestUseCase {

    override fun getCompletable(): Completable {
        return getIsKidsFeatureEnabledInteractor.getResult()
            .doOnSuccess { isEnabled ->
                if (isEnabled) {
                    fragmentNavigator.showBook(DeviceType.KIDS)
                }
            }
            .ignoreElement()
    }
}
