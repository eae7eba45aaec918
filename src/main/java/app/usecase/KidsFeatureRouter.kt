/*
 * Decides what happens when a request to add a kids device arrives. An unauthenticated user is
 * sent to login with an add-kids-device deeplink. Otherwise the feature flag is fetched. When the
 * flag is on, the associated devices are checked against the kids limit, and the kids screen opens
 * only while the user is below that limit. A disabled flag and a reached limit both end in the
 * same add-kid-device-impossible content state.
 */
package app.usecase

import app.deeplink.navigation.DeeplinkCreator
import app.devices.DeviceType
import app.dialogs.DialogNavigator
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.ext.emptyCompletable
import app.model.NavigationOrigin
import com.elnetec.presentation.common.base.host.enums.ContentState
import app.auth2.UserSession
import login.LoginFragment
import io.reactivex.Completable

class KidsFeatureRouter(
    private val getIsKidsFeatureEnabledInteractor: GetBooleanUseCase,
    private val userManager: UserSession,
    private val activityNavigator: Navigator,
    private val deeplinkFactory: DeeplinkCreator,
    private val getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase,
    private val dialogNavigator: DialogNavigator,
    private val fragmentNavigator: MainScreenView
) : PurchaseIntentReporter {

    override fun getCompletable(): Completable {
        // goToLogin runs during the getCompletable call itself, not later, and the returned empty
        // completable does no further work.
        return if (userManager.isAuthenticated.not()) {
            val loginArgs = LoginFragment.Args(
                eventSource = NavigationOrigin.OTHER,
                deeplinkToHandle = deeplinkFactory.createAddKidsDeviceDeeplink()
            )
            activityNavigator.goToLogin(loginArgs)
            emptyCompletable()
        } else {
            // Unlike the login branch, nothing is fetched or shown until the returned completable
            // is subscribed.
            getIsKidsFeatureEnabledInteractor.getResult().flatMapCompletable { isKidsFeatureEnabled ->
                if (isKidsFeatureEnabled) {
                    checkKidsLimit()
                } else {
                    showDeviceImpossibleDialog()
                }
            }
        }
    }

    private fun checkKidsLimit(): Completable {
        return getAssociatedDevicesInteractor.getResult()
            .flatMapCompletable { associatedDevices ->
                if (associatedDevices.kids.size < associatedDevices.kidsLimit) {
                    openKidsScreen()
                } else {
                    showDeviceImpossibleDialog()
                }
            }
    }

    private fun openKidsScreen(): Completable {
        // fromAction delays the navigation until subscription, so it runs on whatever scheduler
        // the subscriber uses.
        return Completable.fromAction {
            fragmentNavigator.showBookDialog(DeviceType.KIDS, null, true)
        }
    }

    private fun showDeviceImpossibleDialog(): Completable {
        return Completable.fromAction {
            dialogNavigator.showContentState(ContentState.ADD_KID_DEVICE_IMPOSSIBLE)
        }
    }

}
