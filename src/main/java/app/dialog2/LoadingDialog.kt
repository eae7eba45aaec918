/*
 * Shows a titled dialog with the dialog_loading layout, whose cancelability comes from Args.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.ext.requireHostActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.presentation.common.base.view.BaseDialogFragment
import kotlinx.parcelize.Parcelize

class LoadingDialog : BaseDialogFragment<LoadingDialog.Args>() {

    companion object {
        val TAG = LoadingDialog::class.java.simpleName

        fun getTag(): String = TAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = MaterialDialog(requireHostActivity())
                .title(R.string.dialog_loading_title)
                .cancelable(getParcelable().isCancelable)
                .customView(R.layout.dialog_loading)
        // DialogFragment applies its own cancelable flag to the dialog it hosts, so the same value
        // is set here as well to keep back-press and outside-tap behaviour matching the argument.
        setCancelable(getParcelable().isCancelable)
        return dialog
    }

    @SuppressLint("ParcelCreator")
    @Parcelize
    data class Args(
            val isCancelable: Boolean
    ) : Parcelable
}
