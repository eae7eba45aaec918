/*
 * Reports a successful storage change in a dialog that cannot be dismissed by back or an outside
 * touch. Its only button navigates to the main screen through Navigator with flag true.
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

class SimpleStorageChangeDialog : HiltSimpleStorageChangeDialog<FlagParcelable>() {

    @Inject
    lateinit var activityNavigator: Navigator


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = MaterialDialog(requireHostActivity())
                .message(R.string.dialog_simple_storage_change_success_content)
                .positiveButton(R.string.dialog_confirm) { confirmStorageChange() }
                .cancelable(false)

        // The DialogFragment's own flag is set as well, because the fragment applies isCancelable
        // to its dialog and would otherwise allow cancelling.
        isCancelable = false

        return dialog

    }

    /**
     * Passes true; what the flag means is decided inside Navigator.
     */
    private fun confirmStorageChange() = activityNavigator.goToMainWithFlag(true)

    companion object {
        val TAG: String = SimpleStorageChangeDialog::class.java.simpleName
    }

}
