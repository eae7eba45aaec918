/*
 * Shows a SnoozeDialog through the host; each call builds a new fragment whose arguments hold only
 * a default FlagParcelable under the FRAGMENT_ARGS key.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.SnoozeDialog
import app.host.HostContract

object CustomSnoozeLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = SnoozeDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as SnoozeDialog,
            SnoozeDialog.TAG,
            true
        )
    }
}
