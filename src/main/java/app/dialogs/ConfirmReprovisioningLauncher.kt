/*
 * Shows a ReprovisionDialog through the host, and because the launcher is a stateless object, each
 * call builds a new dialog holding a default FlagParcelable under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.ReprovisionDialog
import app.host.HostContract

object ConfirmReprovisioningLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)
    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = ReprovisionDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as ReprovisionDialog, ReprovisionDialog.TAG, true
        )
    }
}
