/*
 * Opens the kids-device exit confirmation dialog on the host, giving it a new FlagParcelable under
 * FRAGMENT_ARGS and KidsDeviceExitDialog.TAG as its tag.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.KidsDeviceExitDialog
import app.host.HostContract

internal object ShowConfirmExitAddingKidDeviceDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = KidsDeviceExitDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, KidsDeviceExitDialog.TAG, true)
    }
}
