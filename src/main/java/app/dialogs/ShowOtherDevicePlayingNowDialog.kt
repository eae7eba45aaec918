/*
 * Opens the other-device-playing dialog, carrying the audiobook name given at construction in
 * OtherDevicePlayingDialog.Args stored under FRAGMENT_ARGS. Each instance shows one name.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.OtherDevicePlayingDialog
import app.host.HostContract

internal class ShowOtherDevicePlayingNowDialog(private val audiobookName: String) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = OtherDevicePlayingDialog.Args(audiobookName)
        val fragment = OtherDevicePlayingDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, OtherDevicePlayingDialog.TAG, true)
    }
}
