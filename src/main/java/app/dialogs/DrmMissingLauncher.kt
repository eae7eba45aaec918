/*
 * Shows a ContactSupportDialog through the host, creating a fresh fragment on each call with a
 * default FlagParcelable stored under the FRAGMENT_ARGS key of its arguments.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.ContactSupportDialog
import app.host.HostContract

object DrmMissingLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = ContactSupportDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as ContactSupportDialog,
            ContactSupportDialog.TAG,
            true
        )
    }
}
