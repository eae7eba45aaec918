/*
 * Shows a RedownloadDialog through the host, building a new fragment on each call with a default
 * FlagParcelable under FRAGMENT_ARGS; invoke forwards to show so the object works as a function.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.RedownloadDialog
import app.host.HostContract

object ConfirmToggleOffIsDrmLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = RedownloadDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as RedownloadDialog,
            RedownloadDialog.TAG,
            true
        )
    }
}
