/*
 * Opens LanriNixDialog on the host with a new FlagParcelable under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.host.HostContract
import lanrinix.LanriNixDialog

internal object ShowLanriNixDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = LanriNixDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        // Calls showDialog without the boolean most other launchers pass, and reads the dialog's
        // lowercase tag member rather than TAG.
        host.showDialog(fragment, LanriNixDialog.tag)
    }
}
