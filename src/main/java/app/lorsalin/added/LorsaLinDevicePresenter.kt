/*
 * Handles the device-added screen's actions. It copies the kids code or the family URL to the
 * clipboard and shows a toast. It also shows a given message and publishes the end of the adding
 * flow on the shared unit relay.
 */
package app.lorsalin.added

import app.devices.DeviceType
import app.dialogs.HostView
import app.dialogs.Navigator
import app.torrano.TorraNoPresenter
import app.torrano.TorraNoView
import app.notification.base.SchedulersProvider
import app.platform.ClipboardWriter
import app.state.ValueRelay
import com.elnetec.presentation.common.base.host.enums.ToastMessage

/**
 * The adding-ended relay is also handed to TorraNoPresenter, so the base class can publish on it
 * too.
 */
class LorsaLinDevicePresenter(
    sp: SchedulersProvider,
    an: Navigator,
    private val clipboardManagerWrapper: ClipboardWriter,
    private val dialogNavigator: HostView,
    private val activityNavigator: Navigator,
    private val kidsOrFamilyDeviceAddingEndedOrExited: ValueRelay.UnitRelay
) : TorraNoPresenter<TorraNoView>(sp, dialogNavigator, an, kidsOrFamilyDeviceAddingEndedOrExited) {

    private fun copyUrl(text: String) {
        clipboardManagerWrapper.write("Url", text)
        dialogNavigator.showToast(ToastMessage.COPIED_TO_CLIPBOARD)
    }

    /**
     * Codes are stored uppercased under the "Code" label, so "ab12" becomes "AB12", while copyUrl
     * writes URLs unchanged under "Url".
     */
    private fun copyCode(text: String) {
        clipboardManagerWrapper.write("Code", text.uppercase())
        dialogNavigator.showToast(ToastMessage.COPIED_TO_CLIPBOARD)
    }

    fun notifyAddingEnded() {
        kidsOrFamilyDeviceAddingEndedOrExited.publish(Unit)
    }

    /**
     * KIDS args carry a code and FAMILY args carry a URL.
     */
    fun copyToClipboard(kidsOrFamily: DeviceType, codeOrUrl: String) {
        when (kidsOrFamily) {
            DeviceType.KIDS -> copyCode(codeOrUrl)
            DeviceType.FAMILY -> copyUrl(codeOrUrl)
        }
    }

    /**
     * Any message, including the share text, is shown through the navigator's error display.
     */
    fun showMessage(message: String) {
        activityNavigator.showError(message)
    }
}
