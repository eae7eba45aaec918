/*
 * Returns the check box prompt from the dialog's buttons layout, throwing IllegalStateException
 * when the dialog has no buttons layout.
 */
package app.dialog

import android.widget.CheckBox
import com.afollestad.materialdialogs.MaterialDialog

fun MaterialDialog.getCheckBoxPrompt(): CheckBox {
    val checkBoxPrompt = view.buttonsLayout?.checkBoxPrompt

    check(checkBoxPrompt != null) {
        "The dialog does not have an attached buttons layout."
    }

    return checkBoxPrompt
}
