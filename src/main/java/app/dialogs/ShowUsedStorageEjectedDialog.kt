package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.StorageEjectedDialog
import app.host.HostContract

object ShowUsedStorageEjectedDialog : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        show(host)
    }

    private fun show(host: HostContract) {
        val args = FlagParcelable()

        val dialog = StorageEjectedDialog::class.java.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("FRAGMENT_ARGS", args)
            arguments = bundle
        }

        // Like the update dialog, this one passes single = true; the flag-only license and
        // kids dialogs do not.
        host.showDialog(dialog, StorageEjectedDialog.TAG, single = true)
    }
}
