/*
 * Sets a dialog's message text and prefers the given text over the resource id. Unless
 * withLineSpacing was called first, it applies a default line-spacing multiplier from
 * TextFormatter.
 */
package app.ui.dialog2

import android.text.Html
import android.widget.TextView
import dialogcore.Dialog2
import dialogcore.Dimens
import textformat.TextFormatter

class DialogMessageView(
    private val dialog: Dialog2,
    private val messageTextView: TextView
) {

    private var html = false
    private var lineSpacingSet = false

    private fun formatMessage(message: CharSequence?, html: Boolean): CharSequence? {
        return when {
            message == null -> null
            html -> Html.fromHtml(message.toString())
            else -> message
        }
    }

    /**
     * Returns this view for chaining, and the extra spacing of 0 means that only the multiplier
     * changes the line height.
     */
    fun withLineSpacing(multiplier: Float) = apply {
        lineSpacingSet = true
        messageTextView.setLineSpacing(0f, multiplier)
    }

    fun setMessage(res: Int?, text: CharSequence?) {

        if (!lineSpacingSet) {
            val spacing = TextFormatter.lineSpacing(dialog.context, Dimens.LINE_SPACING, 1.1f)
            withLineSpacing(spacing)
        }

        // When text is null, TextFormatter.resolveMessage builds the message from res instead.
        messageTextView.text = formatMessage(text, html)
            ?: TextFormatter.resolveMessage(dialog, res, html = html)
    }
}
