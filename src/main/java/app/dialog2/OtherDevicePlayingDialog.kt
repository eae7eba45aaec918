/*
 * Builds a cancelable message dialog saying another device is playing the audiobook named in Args,
 * with a single confirm button and no callback.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.ext.requireHostActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import com.elnetec.presentation.common.base.view.BaseDialogFragment
import kotlinx.parcelize.Parcelize

class OtherDevicePlayingDialog : BaseDialogFragment<OtherDevicePlayingDialog.Args>() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // The localized string's placeholder is filled with audiobookName through String.format.
        val message = String.format(getString(R.string.dialog_other_device_playing_now), getParcelable().audiobookName)

        return MaterialDialog(requireHostActivity())
                .message(text = message)
                .positiveButton(R.string.dialog_confirm)
                .cancelable(true)

    }

    /**
     * Holds only the title inserted into the message.
     */
    @Parcelize
    data class Args(val audiobookName: String) : Parcelable {

    }

    companion object {
        val TAG: String = OtherDevicePlayingDialog::class.java.simpleName
    }

}
