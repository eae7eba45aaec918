/*
 * Shows a message with an optional title and a single confirm button, all configured from Args. On
 * confirm, a non-null reqCode is published on the injected IntegerRelay, so listeners can tell
 * which dialog was acknowledged. With a null reqCode the button only closes the dialog.
 */
package app.dialog2

import android.os.Bundle
import android.os.Parcelable
import com.elnetec.R
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.parcelize.Parcelize
import app.state.ValueRelay
import app.ext.requireHostActivity
import javax.inject.Inject

class OkDialog : HiltSettingsFragment<OkDialog.Args>() {

    @Inject
    lateinit var okDialogPositiveClicked: ValueRelay.IntegerRelay

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = MaterialDialog(requireHostActivity())
                .message(null, getParcelable().content)
                .positiveButton(R.string.dialog_confirm) {
                    getParcelable().reqCode?.let { dispatchPositiveClick(it) }
                }
                .cancelable(getParcelable().isCancelable)
        // The title is set only when present, so a null title leaves the dialog without one.
        getParcelable().title?.let { dialog.title(null, it) }
        // DialogFragment applies its own cancelable flag, true by default, to the dialog it hosts.
        // The false value therefore has to be set on the fragment as well, or back presses could
        // still close the dialog.
        if (!getParcelable().isCancelable) {
            setCancelable(false)
        }
        return dialog
    }

    /**
     * Sends the request code to whatever listens on the shared relay.
     */
    private fun dispatchPositiveClick(reqCode: Int) {
        okDialogPositiveClicked.publish(reqCode)
    }

    @Parcelize
    data class Args(
        val content: String,
        val title: String?,
        val reqCode: Int?,
        val isCancelable: Boolean,
    ) : Parcelable

    companion object {

        val TAG = OkDialog::class.java.simpleName
    }
}
