/*
 * Opens the device-removal dialog for one kids or family device, passing its DeviceType and id
 * from the constructor in RemoveDeviceDialog.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.devices.DeviceType
import app.dialog2.RemoveDeviceDialog
import app.host.HostContract

internal class ShowRemoveKidsOrFamilyDeviceDialog(
    private val kidsOrFamily: DeviceType,
    private val kidOrFamilyDeviceId: String
) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = RemoveDeviceDialog.Args(kidsOrFamily, kidOrFamilyDeviceId)
        // newInstance needs a public no-argument constructor on RemoveDeviceDialog and throws
        // otherwise.
        val fragment = RemoveDeviceDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, RemoveDeviceDialog.TAG, true)
    }
}
