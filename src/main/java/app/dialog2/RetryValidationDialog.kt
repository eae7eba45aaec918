/*
 * Tells the user that online validation is required for one audiobook and offers a retry that
 * records that audiobook's id in cachePrefs. The id arrives through Args.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.ext.requireHostActivity
import app.player.AppPreferences
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class RetryValidationDialog : HiltRetryValidationDialog<RetryValidationDialog.Args>() {
    companion object {
        val TAG = RetryValidationDialog::class.java.simpleName

        fun getTag() = TAG
    }

    /**
     * getParcelable is only called inside the retry lambda, so these Args are read when the button
     * is clicked, not when the dialog is built.
     */
    @Parcelize
    data class Args(val audiobookId: String) : Parcelable

    @Inject lateinit var cachePrefs: AppPreferences

    /**
     * cancelable(true) also lets back or an outside tap close the dialog, with the same outcome as
     * the cancel button.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .message(R.string.dialog_online_validation_required_content)
            .positiveButton(R.string.dialog_retry) {
                // Retry writes the audiobook id from the Args into playedAudiobookId. Cancel writes
                // nothing.
                cachePrefs.playedAudiobookId = getParcelable().audiobookId
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)
    }
}
