package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.args.FragmentArgsHolder
import app.dialog2.RedownloadDialog
import app.host.HostContract

/**
 * Opens RedownloadDialog; the FlagParcelable carries no caller data.
 */
object ConfirmToggleOffIsDrmLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        // Only the raw type is checked; the type argument of this cast is unchecked.
        val fragment = RedownloadDialog::class.java.newInstance() as FragmentArgsHolder<FlagParcelable>
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as RedownloadDialog,
            RedownloadDialog.TAG,
            true
        )
    }
}
