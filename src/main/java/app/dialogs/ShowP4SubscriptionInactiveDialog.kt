/*
 * Opens the subscription-inactive dialog on the host with a new FlagParcelable under FRAGMENT_ARGS
 * and SubscriptionInactiveDialog.TAG as its tag. As an object, it holds no state.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.SubscriptionInactiveDialog
import app.host.HostContract

internal object ShowP4SubscriptionInactiveDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = SubscriptionInactiveDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, SubscriptionInactiveDialog.TAG, true)
    }
}
