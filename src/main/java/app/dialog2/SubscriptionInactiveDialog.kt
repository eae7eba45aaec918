/*
 * Reports an inactive subscription. Confirm just closes the dialog, while the learn-more button
 * asks Navigator to open a fixed help address.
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

class SubscriptionInactiveDialog : HiltSubscriptionInactiveDialog<FlagParcelable>() {

    @Inject
    lateinit var activityNavigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .message(R.string.dialog_p4_subscription_inactive_content)
            .positiveButton(R.string.dialog_confirm)
            .negativeButton(R.string.dialog_learn_more) {
                // The address is passed unchanged; Navigator decides how the page is shown.
                activityNavigator.goToHelp("https://audiobooks.example/play")
            }
    }

    companion object {
        val TAG: String = SubscriptionInactiveDialog::class.java.simpleName
    }
}
