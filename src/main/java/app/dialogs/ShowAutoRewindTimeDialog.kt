/*
 * Opens the auto-rewind time dialog on the host with a new FlagParcelable as its arguments. Being
 * an object, this launcher holds no state and can be reused.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.AutoRewindTimeDialog
import app.host.HostContract

internal object ShowAutoRewindTimeDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        // Class.newInstance needs a public no-argument constructor on the dialog class and throws
        // if there is none.
        val fragment = AutoRewindTimeDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, AutoRewindTimeDialog.TAG, true)
    }
}
