/*
 * Sends a device name to the server and routes the reply to the right screen. It can ask for a
 * kids code or a family activation URL. addDevice shows a loading dialog and picks a store by
 * device type; both requests report errors through onAddDeviceError. On success the handlers call
 * hideOffer and then either show a bookmark screen or, on the last kids step, wait for a
 * confirmation dialog. That confirmation path listens on the OK-dialog relay before showing the
 * dialog, then opens the main screen with a login deeplink and publishes on the shared ended
 * relay.
 */
package app.kids

import app.devices.DeviceType
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.deeplink.navigation.DeeplinkCreator
import app.torrano.TorraNoPresenter
import app.notification.base.SchedulersProvider
import app.state.ValueRelay
import app.usecase.FamilyActivationParam as AddFamilyDeviceRequest
import app.usecase.AddKidsDeviceRequest
import app.usecase.FamilyActivationUrlSource as FamilyDeviceStore
import app.torrano.TorraNoView
import app.usecase.KidsCodeStore
import com.elnetec.data.api.model.ApiFamilyActivationUrl
import com.elnetec.data.api.model.ApiKidsCode
import com.elnetec.presentation.common.base.host.enums.ContentState

class AddDevicePresenter(
        private val schedulersProvider: SchedulersProvider,
        private val dialogNavigator: HostView,
        private val deeplinkFactory: DeeplinkCreator,
        private val activityNavigator: Navigator,
        private val kidsOrFamilyDeviceAddingEndedOrExited: ValueRelay.UnitRelay,
        private val addKidsDeviceInteractor: KidsCodeStore,
        private val addFamilyDeviceInteractor: FamilyDeviceStore,
        private val okDialogPositiveClicked: ValueRelay.IntegerRelay,
        private val fragmentNavigator: MainScreenView
) : TorraNoPresenter<TorraNoView>(
        schedulersProvider, dialogNavigator, activityNavigator, kidsOrFamilyDeviceAddingEndedOrExited
) {

    /**
     * A getter, so each read builds a new lambda; both device branches share it and hide the offer
     * dialog before showing the failure.
     */
    private val onAddDeviceError: (Throwable) -> Unit
        get() = {
            dialogNavigator.hideOffer()
            dialogNavigator.showFailure(it)
        }

    /**
     * Returns a success handler bound to isKidsLastStep, since the code alone cannot tell which
     * path to take.
     */
    private fun kidsCodeHandler(isKidsLastStep: Boolean): (ApiKidsCode) -> Unit = { kidsCode ->
            dialogNavigator.hideOffer()
            if (isKidsLastStep) {
                // The relay is subscribed before the dialog is shown, so a click cannot be missed.
                // The filter lets only this dialog's reqCode through, and subId names the
                // subscription.
                okDialogPositiveClicked.observe()
                        .filter { it == ContentState.CONFIRM_ADD_KID_SUCCESS_WAIT_FOR_DEEPLINKED_LOGIN.reqCode }
                        .subscribeFlowable(
                                onNext = {
                                    activityNavigator.goToMain(
                                            deeplinkFactory.createLoginKidsCodeDeeplink(
                                                    kidsCode.code
                                            )
                                    )
                                    kidsOrFamilyDeviceAddingEndedOrExited.publish(Unit)
                                },
                                subId = "confirm_add_kid_success_wait_for_deeplinked_login_sub_id"
                        )
                dialogNavigator.showContentState(ContentState.CONFIRM_ADD_KID_SUCCESS_WAIT_FOR_DEEPLINKED_LOGIN)
            } else if (!isKidsLastStep) {
                // When this is not the last step, the generated code goes to the bookmark screen
                // instead of logging in.
                fragmentNavigator.showBookmark(DeviceType.KIDS, kidsCode.code)
            }
        }

    /**
     * The family path has no confirmation step; the activation URL goes straight to the bookmark
     * screen.
     */
    private val familyUrlHandler: (ApiFamilyActivationUrl) -> Unit
        get() = { urlStream ->
            dialogNavigator.hideOffer()
            fragmentNavigator.showBookmark(DeviceType.FAMILY, urlStream.activation_url)
        }

    /**
     * Name is passed as given; the fragment only enables submission for non-empty text.
     */
    fun addDevice(kidsOrFamily: DeviceType, isKidsLastStep: Boolean, name: String) {
        dialogNavigator.showLoadingDialog()
        when (kidsOrFamily) {
            DeviceType.KIDS -> addKidsDeviceInteractor
                    .singleOne(AddKidsDeviceRequest(name))
                    .applySingleSchedulers()
                    .subscribeSingle(
                            onSuccess = kidsCodeHandler(isKidsLastStep),
                            onError = onAddDeviceError
                    )

            DeviceType.FAMILY -> addFamilyDeviceInteractor
                    .singleOne(AddFamilyDeviceRequest(name))
                    .applySingleSchedulers()
                    .subscribeSingle(
                            onSuccess = familyUrlHandler,
                            onError = onAddDeviceError
                    )
        }
    }

    companion object
}
