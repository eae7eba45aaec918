/*
 * Shows a license denied dialog: an empty FlagParcelable goes into the arguments bundle under
 * FRAGMENT_ARGS, and the host shows the dialog under its TAG.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.LicenseDeniedDialog
import app.host.HostContract

object ShowLicenseRequestDeniedDialog : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        show(host)
    }

    private fun show(host: HostContract) {
        val args = FlagParcelable()

        // The arguments are set inside apply, before the host receives the dialog.
        val dialog = LicenseDeniedDialog::class.java.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("FRAGMENT_ARGS", args)
            arguments = bundle
        }

        host.showDialog(dialog, LicenseDeniedDialog.TAG)
    }
}
