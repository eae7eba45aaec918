/*
 * Shows a ResumeAfterAutoPauseDialog through the host; because the launcher is a stateless object,
 * every call builds a fresh fragment holding a default FlagParcelable under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.ResumeAfterAutoPauseDialog
import app.host.HostContract

object ResumeAfterAutoPauseLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = ResumeAfterAutoPauseDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as ResumeAfterAutoPauseDialog,
            ResumeAfterAutoPauseDialog.TAG,
            true
        )
    }
}
