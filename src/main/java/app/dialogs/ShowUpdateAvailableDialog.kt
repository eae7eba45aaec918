package app.dialogs

import android.os.Bundle
import app.dialog2.UpdateAvailableDialog
import app.host.HostContract

class ShowUpdateAvailableDialog(
    private val critical: Boolean
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        show(host)
    }

    private fun show(host: HostContract) {
        // critical is stored in Args, so the fragment reads it from its arguments bundle rather
        // than from this action.
        val args = UpdateAvailableDialog.Args(critical)

        val dialog = UpdateAvailableDialog::class.java.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("FRAGMENT_ARGS", args)
            arguments = bundle
        }

        // Shown with single = true, which the kids-regulations, license and loading dialog
        // actions do not pass.
        host.showDialog(dialog, UpdateAvailableDialog.TAG, single = true)
    }
}
