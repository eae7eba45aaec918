/*
 * Opens a family screen on the MainScreenView only when a feature flag allows it. getCompletable
 * reads the flag first. If the flag is on, checkFamilyLimit loads the associated devices and
 * chooses between showBook and showBookDialog. Nothing runs until the returned Completable is
 * subscribed.
 */
package app.usecase

import app.dialogs.MainScreenView
import app.devices.DeviceType
import app.ext.emptyCompletable
import com.elnetec.data.memory.entity.AssociatedDevices
import io.reactivex.Completable

/**
 * Checks whether the family feature is enabled and, if so, opens a family view depending on
 * whether the family device limit has been reached.
 */
class FamilyAccessInteractor(
    private val getIsFamilyFeatureEnabledInteractor: FlagUseCase,
    private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
    private val fragmentNavigator: MainScreenView,
) : SessionUseCase {
    override fun getCompletable(): Completable {
        return getIsFamilyFeatureEnabledInteractor.getResult()
            .flatMapCompletable { isEnabled: Boolean ->
                if (isEnabled) checkFamilyLimit()
                else emptyCompletable()
            }
    }

    private fun checkFamilyLimit(): Completable {
        return getAssociatedDevicesInteractor.getResult().flatMapCompletable { associatedDevices: AssociatedDevices ->
            if (associatedDevices.family.size >= associatedDevices.familyLimit) showFamilyIntro()
            else showFamilyFragment()
        }
    }

    private fun showFamilyFragment(): Completable {
        // fromCallable delays the navigation call until subscription.
        return Completable.fromCallable {
            fragmentNavigator.showBookDialog(DeviceType.FAMILY, null, false)
        }
    }

    private fun showFamilyIntro(): Completable {
        return Completable.fromCallable { fragmentNavigator.showBook(DeviceType.FAMILY) }
    }
}
