/*
 * Shows a non-cancelable notice that the storage in use was ejected. Its single button resets the
 * stored storage path to the internal volume and then navigates to the main screen with flag true.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.requireHostActivity
import app.player.PlayerState
import com.elnetec.R
import com.afollestad.materialdialogs.MaterialDialog
import storage.cache.StorageManager

class StorageEjectedDialog : HiltStorageEjectedDialog<FlagParcelable>() {

    companion object {
        val TAG: String = StorageEjectedDialog::class.java.simpleName
    }

    lateinit var appPrefs: PlayerState

    lateinit var storagesManager: StorageManager

    lateinit var activityNavigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialDialog(requireHostActivity())
            .title(R.string.dialog_used_storage_ejected_title)
            .message(R.string.dialog_used_storage_ejected_content)
            .positiveButton(R.string.dialog_reset_storage) {
                // The internal volume path is stored as the storage path before the storage reset is
                // requested.
                appPrefs.setStoragePath(storagesManager.getInternalVolume().absolutePath)
                activityNavigator.goToMainWithFlag(true)
            }
            .cancelable(false)
        // Both the dialog and the fragment are marked non-cancelable, so a back press cannot close
        // it and the reset button is the way out.
        isCancelable = false
        return dialog
    }
}
