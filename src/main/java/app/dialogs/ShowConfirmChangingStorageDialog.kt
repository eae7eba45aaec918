/*
 * Opens the storage-change confirmation dialog for the storage string given at construction,
 * packing it into ChangeStorageDialogFragment.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.ChangeStorageDialogFragment
import app.host.HostContract

internal class ShowConfirmChangingStorageDialog(private val storage: String) : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = ChangeStorageDialogFragment.Args(storage)
        val fragment = ChangeStorageDialogFragment::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        // Arguments are attached before showDialog, because a fragment rejects setArguments once
        // its state is saved.
        fragment.arguments = bundle
        host.showDialog(fragment, ChangeStorageDialogFragment.TAG, true)
    }
}
