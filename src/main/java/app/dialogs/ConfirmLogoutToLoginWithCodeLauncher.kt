/*
 * Asks the host to show a LogoutCodeDialog whose arguments carry the given code in
 * LogoutCodeDialog.Args, and a new dialog is built on every call.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.LogoutCodeDialog
import app.host.HostContract

class ConfirmLogoutToLoginWithCodeLauncher(private val code: String) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = LogoutCodeDialog.Args(code)
        val fragment = LogoutCodeDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        // Passes false as the third argument, like ConfirmRemoveDownloadedLauncher; most other
        // launchers here pass true.
        host.showDialog(
            fragment as LogoutCodeDialog,
            LogoutCodeDialog.TAG,
            false
        )
    }
}
