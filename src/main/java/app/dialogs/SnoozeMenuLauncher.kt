/*
 * Shows a SnoozeMenuDialog through the host; as a stateless object, it builds a new fragment on
 * each call with a default FlagParcelable under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.SnoozeMenuDialog
import app.host.HostContract

object SnoozeMenuLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = SnoozeMenuDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as SnoozeMenuDialog,
            SnoozeMenuDialog.TAG,
            true
        )
    }
}
