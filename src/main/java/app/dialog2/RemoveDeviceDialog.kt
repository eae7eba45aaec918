/*
 * Confirms removal of a kids or family device named in Args. On confirm, the device type picks one
 * of two interactors. Each removal is chained with andThen to a fetch of associated devices whose
 * value is discarded, and the chain is subscribed through subscribeCompletableOnJobLogged. Any
 * type other than KIDS or FAMILY does nothing. Both types use the same kids-device title and
 * message.
 */
package app.dialog2

import app.usecase.GetAssociatedDevicesUseCase
import app.usecase.RemoveFamilyParam
import app.usecase.AudiobookQueryUseCase
import app.usecase.RemoveKidParam
import app.usecase.ActivationContract
import android.os.Bundle
import android.os.Parcelable
import com.elnetec.R
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.parcelize.Parcelize
import app.notification.base.SchedulersProvider
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.devices.DeviceType
import javax.inject.Inject

class RemoveDeviceDialog : CommonHiltDialog<RemoveDeviceDialog.Args>() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var removeKidsDeviceInteractor: ActivationContract

    @Inject
    lateinit var removeFamilyDeviceInteractor: AudiobookQueryUseCase

    @Inject
    lateinit var getAssociatedDevicesInteractor: GetAssociatedDevicesUseCase

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog = MaterialDialog(requireHostActivity())
            .title(R.string.dialog_remove_kids_device_title)
            .message(R.string.dialog_remove_kids_device_content)
            .positiveButton(R.string.dialog_confirm) {
                // The type and id are read from Args when the button is pressed; a type outside
                // the two listed makes the click a no-op.
                when (getParcelable().kidsOrFamily) {
                    DeviceType.KIDS -> removeKidsDevice(getParcelable().kidOrFamilyDeviceId)
                    DeviceType.FAMILY -> removeFamilyDevice(getParcelable().kidOrFamilyDeviceId)
                    else -> Unit
                }
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)

    /**
     * The id is wrapped in RemoveKidParam. With andThen, the device-list source is subscribed only
     * after the removal completes, and a failed removal skips the refresh. ignoreElement drops the
     * fetched value, so the chain completes without a result.
     */
    private fun removeKidsDevice(kidOrFamilyDeviceId: String) {

        removeKidsDeviceInteractor.completeOne(RemoveKidParam(kidOrFamilyDeviceId))
                .andThen(getAssociatedDevicesInteractor.getResult().ignoreElement())
                .subscribeCompletableOnJobLogged(schedulersProvider)
    }

    /**
     * This is the same chain as removeKidsDevice, but the id goes to the family interactor inside
     * RemoveFamilyParam.
     */
    private fun removeFamilyDevice(kidOrFamilyDeviceId: String) {

        removeFamilyDeviceInteractor.completeOne(RemoveFamilyParam(kidOrFamilyDeviceId))
                .andThen(getAssociatedDevicesInteractor.getResult().ignoreElement())
                .subscribeCompletableOnJobLogged(schedulersProvider)
    }

    /**
     * Arguments that are parcelled into the fragment; the single id field serves either device
     * type.
     */
    @Parcelize
    data class Args(
        val kidsOrFamily: DeviceType,
        val kidOrFamilyDeviceId: String,
    ) : Parcelable

    companion object {

        val TAG = RemoveDeviceDialog::class.java.simpleName
    }

}
