/*
 * Shows a loading dialog whose cancelable setting comes from the constructor, carried in
 * LoadingDialog.Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.LoadingDialog
import app.host.HostContract

/**
 * isCancelable is fixed per instance, so each setting needs its own action.
 */
class ShowLoadingDialog(
    private val isCancelable: Boolean
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        show(host)
    }

    private fun show(host: HostContract) {
        val args = LoadingDialog.Args(isCancelable)

        val dialog = LoadingDialog::class.java.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("FRAGMENT_ARGS", args)
            arguments = bundle
        }

        host.showDialog(dialog, LoadingDialog.TAG)
    }
}
