/*
 * Opens the logout confirmation dialog on the host with a new FlagParcelable under FRAGMENT_ARGS,
 * tagged with LogoutDialog.TAG.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.LogoutDialog
import app.host.HostContract

internal object ShowConfirmLogoutDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = LogoutDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, LogoutDialog.TAG, true)
    }
}
