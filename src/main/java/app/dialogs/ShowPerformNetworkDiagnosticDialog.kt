/*
 * Opens the network diagnostic dialog fragment on the host with a new FlagParcelable under
 * FRAGMENT_ARGS and NetworkDiagnosticDialogFragment.TAG as its tag.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.NetworkDiagnosticDialogFragment
import app.host.HostContract

internal object ShowPerformNetworkDiagnosticDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = NetworkDiagnosticDialogFragment::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, NetworkDiagnosticDialogFragment.TAG, true)
    }
}
