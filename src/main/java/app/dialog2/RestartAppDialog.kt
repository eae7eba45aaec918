/*
 * Tells the user the app will restart to apply a change. The only button is confirm, which calls
 * goToMainWithFlag(true) on the navigator. Neither back nor an outside touch dismisses the dialog,
 * so confirming is the only way out.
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

class RestartAppDialog : HiltRestartAppDialog<FlagParcelable>() {

    @Inject
    lateinit var activityNavigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .title(R.string.dialog_success_title)
            .message(R.string.dialog_simple_app_will_restart_to_apply_change)
            .positiveButton(R.string.dialog_confirm) {
                activityNavigator.goToMainWithFlag(true)
            }
            .cancelOnTouchOutside(false)
            .also { isCancelable = false }
    }

    companion object {
        val TAG = RestartAppDialog::class.java.simpleName
    }
}
