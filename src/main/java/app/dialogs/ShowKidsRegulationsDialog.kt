/*
 * Builds a kids regulations agreement dialog, attaches a FlagParcelable to its arguments under
 * FRAGMENT_ARGS and asks the host to show it under the dialog's TAG.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.KidsRegulationsAgreementDialogFragment
import app.host.HostContract

object ShowKidsRegulationsDialog : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        show(host)
    }

    private fun show(host: HostContract) {
        val args = FlagParcelable()

        // Class.newInstance needs an accessible no-argument constructor on the dialog class.
        val dialog = KidsRegulationsAgreementDialogFragment::class.java.newInstance().apply {
            val bundle = Bundle()
            bundle.putParcelable("FRAGMENT_ARGS", args)
            arguments = bundle
        }

        host.showDialog(dialog, KidsRegulationsAgreementDialogFragment.TAG)
    }
}
