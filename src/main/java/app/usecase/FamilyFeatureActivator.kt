/*
 * Reads a Boolean feature flag and, when it is true, opens the FAMILY device screen through
 * MainScreenView. The Boolean is then dropped, so callers see only completion or the flag's error.
 * When the flag is false, nothing is shown.
 */
package app.usecase

import app.batch.CompletableProvider
import app.devices.DeviceType
import app.dialogs.MainScreenView
import io.reactivex.Completable

interface PlayerEventUseCase : CompletableProvider

class FamilyFeatureActivator(
    private val getIsFamilyFeatureEnabledInteractor: FlagUseCase,
    private val fragmentNavigator: MainScreenView,
) : PlayerEventUseCase {

    override fun getCompletable(): Completable =
        getIsFamilyFeatureEnabledInteractor.getResult()
            .doOnSuccess { isEnabled ->
                if (isEnabled) {
                    fragmentNavigator.showBook(
                        DeviceType.FAMILY,
                    )
                }
            }
            .ignoreElement()
}
