/*
 * Builds the update dialog from Args.isCritical. A recommended update gets a cancel button and can
 * be dismissed. A critical update has no cancel button, cannot be cancelled, and stays open after
 * the update button opens the Play Store intent, so the user cannot get past it.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.ext.requireHostActivity
import app.navigation.Navigator
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import com.elnetec.presentation.common.base.view.BaseDialogFragment

/**
 * Information dialog displayed when new release is available
 */
class UpdateAvailableDialog : BaseDialogFragment<UpdateAvailableDialog.Args>() {
    companion object {
        val TAG = UpdateAvailableDialog::class.java.simpleName
    }

    override fun onCreateDialog(savedInstance: Bundle?): Dialog {
        val isCritical: Boolean = getParcelable().isCritical
        // For example, isCritical = true selects the critical message and disables every way to
        // cancel below.
        val contentMessage = if (isCritical) {
            R.string.dialog_update_available_critical_content
        } else {
            R.string.dialog_update_available_recommended_content
        }
        val updateDialog = MaterialDialog(requireHostActivity())
        updateDialog.title(R.string.dialog_update_available_title)
                .message(contentMessage)
                .positiveButton(R.string.dialog_update_available_positive) {
                    val intent = Navigator.create(requireHostActivity()).playStoreIntent()
                    startActivity(intent)
                }.cancelable(!isCritical)
        if (!isCritical)
            updateDialog.negativeButton(R.string.dialog_cancel)
        else
            updateDialog.noAutoDismiss()
        // The DialogFragment's own cancelable flag controls back-press and outside-touch dismissal
        // of the hosted dialog.
        setCancelable(!isCritical)
        return updateDialog
    }

    class Args(val isCritical: Boolean,

    ) : Parcelable {

        override fun writeToParcel(out: Parcel, maskOfFlags: Int) {
            // The Boolean is written as an Int: true becomes 1 and false becomes 0.
            // createFromParcel treats any nonzero value as true.
            out.writeInt(if (isCritical) 1 else 0)
        }

        override fun describeContents() = 0

        companion object {
            @Suppress("unused")
            @JvmField val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
        }

        class ArgsCreator : Parcelable.Creator<Args> {

            override fun createFromParcel(parcel: Parcel) = Args(isCritical = parcel.readInt() != 0)

            override fun newArray(size: Int): Array<Args?> = arrayOfNulls(size)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Args
            return isCritical == other.isCritical
        }

        override fun hashCode(): Int {
            // Matches equals, which compares only isCritical.
            return if (isCritical) 1 else 0
        }

        override fun toString(): String {
            return "Args(isCritical=$isCritical)"
        }

    }
}
