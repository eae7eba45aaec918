/*
 * Opens the auto-snooze dialog on the host, passing a new FlagParcelable under FRAGMENT_ARGS and
 * the dialog's TAG. The object keeps no state between calls.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.AutoSnoozeDialog
import app.host.HostContract

internal object ShowAutoSnoozeDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = AutoSnoozeDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, AutoSnoozeDialog.TAG, true)
    }
}
