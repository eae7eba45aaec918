package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.requireHostActivity
import app.player.PlayerState
import com.elnetec.R
import k1.c_2
import storage.cache.StorageManager

class StorageEjectedDialog : BaseSimpleDialogFragment<FlagParcelable>() {

    companion object {
        val tag: String = StorageEjectedDialog::class.java.simpleName
    }

    lateinit var appPrefs: PlayerState

    lateinit var storagesManager: StorageManager

    lateinit var activityNavigator: Navigator

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = c_2(requireHostActivity())
            .s(R.string.dialog_used_storage_ejected_title)
            .j(R.string.dialog_used_storage_ejected_content)
            .p(R.string.dialog_reset_storage) {
                // The internal volume path is stored in trackId before the storage reset is
                // requested.
                appPrefs.trackId = storagesManager.internalVolume.path
                activityNavigator.resetStorage(true)
            }
            .a(false)
        // Not cancelable, so back press and outside touches cannot close it.
        isCancelable = false
        return dialog
    }
}
