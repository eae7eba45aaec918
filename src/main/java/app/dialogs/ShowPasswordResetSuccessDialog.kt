/*
 * Opens the mail-sent dialog on the host, giving it a new FlagParcelable under FRAGMENT_ARGS and
 * MailSentDialog.TAG as its fragment tag.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.MailSentDialog
import app.host.HostContract

internal object ShowPasswordResetSuccessDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = MailSentDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        host.showDialog(fragment, MailSentDialog.TAG, true)
    }

}
