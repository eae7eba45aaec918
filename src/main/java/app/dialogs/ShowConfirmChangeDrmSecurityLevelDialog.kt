/*
 * Opens the DRM security-level toggle dialog on the host with a new FlagParcelable under
 * FRAGMENT_ARGS, using DrmLevelToggleDialog.TAG as the fragment tag.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.DrmLevelToggleDialog
import app.host.HostContract

internal object ShowConfirmChangeDrmSecurityLevelDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = DrmLevelToggleDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, DrmLevelToggleDialog.TAG, true)
    }
}
