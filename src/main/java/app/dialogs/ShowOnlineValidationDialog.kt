/*
 * Opens the retry-validation dialog for one audiobook, passing the audiobook id from the
 * constructor in RetryValidationDialog.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.RetryValidationDialog
import app.host.HostContract

internal class ShowOnlineValidationDialog(private val audiobookId: String) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = RetryValidationDialog.Args(audiobookId)
        // Requires a public no-argument constructor on RetryValidationDialog, or newInstance
        // throws.
        val fragment = RetryValidationDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, RetryValidationDialog.TAG, true)
    }
}
