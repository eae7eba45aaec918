/*
 * Shows a StreamingWifiWaitDialog through the host; each call creates a new fragment and stores a
 * default FlagParcelable in its arguments under the FRAGMENT_ARGS key.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.StreamingWifiWaitDialog
import app.host.HostContract

object StreamingWaitsForWifiLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = StreamingWifiWaitDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as StreamingWifiWaitDialog,
            StreamingWifiWaitDialog.TAG,
            true
        )
    }
}
