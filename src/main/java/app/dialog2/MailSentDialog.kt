/*
 * Shows a titled notice that a mail was sent, and its only button sends the user to the library
 * through activityNavigator.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.requireHostActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class MailSentDialog : HiltMailSentDialog<FlagParcelable>() {

    @Inject
    lateinit var activityNavigator: Navigator

    companion object {
        val TAG: String = MailSentDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialDialog(requireHostActivity())
            .title(R.string.dialog_simple_mail_sent_title)
            .message(R.string.dialog_simple_mail_sent_content)
            .positiveButton(R.string.dialog_confirm) {
                // Navigation is wired only to the confirm callback, so dismissing the dialog in
                // any other way does not navigate.
                activityNavigator.goToLibrary()
            }
}
