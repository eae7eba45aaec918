/*
 * Tells whether a possibly null dialog button row shows any button or a checkbox prompt with text.
 */
package dialog

import com.afollestad.materialdialogs.internal.button.DialogActionButtonLayout
import utils.hasText

internal fun DialogActionButtonLayout?.hasVisibleButtonsOrPrompt(): Boolean {
    if (this == null) return false

    return visibleButtons.isNotEmpty() || this.checkBoxPrompt.hasText()
}
