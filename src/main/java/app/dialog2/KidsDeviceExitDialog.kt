/*
 * Asks the user to confirm leaving the add-kids-or-family-device flow. Confirming publishes Unit
 * on the injected relay, and whatever observes that relay reacts to it. Cancelling or dismissing
 * publishes nothing.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.state.ValueRelay
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject


class KidsDeviceExitDialog : HiltKidsDeviceExitDialog<FlagParcelable>() {
    companion object {
        val TAG = KidsDeviceExitDialog::class.java.simpleName
    }

    @Inject lateinit var kidsOrFamilyDeviceAddingExited: ValueRelay.UnitRelay

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity()).apply {
            message(R.string.dialog_confirm_exit_adding_kids_device_content)
            positiveButton(R.string.dialog_confirm) { emitExit() }
            negativeButton(R.string.dialog_cancel)
            cancelable(true)
        }
    }

    private fun emitExit() {
        kidsOrFamilyDeviceAddingExited.publish(Unit)
    }

}
