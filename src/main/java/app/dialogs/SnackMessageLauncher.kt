/*
 * Builds a snackbar message from the kind's string resource, formats in up to two optional
 * arguments and bolds each one, then passes the styled text, an optional action label and the
 * callback to the host.
 */
package app.dialogs

import android.graphics.Typeface
import android.text.SpannableString
import android.text.style.StyleSpan
import app.host.HostContract
import com.elnetec.presentation.common.base.host.enums.SnackType

class SnackMessageLauncher(
    private val snackKind: SnackType,
    private val arg1: String?,
    private val arg2: String?,
    private val callback: (() -> Unit)?,
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        var contentString = host.activity.getString(snackKind.contentResId)
        // An argument counts only when the kind expects it and a value was given, so a null arg1
        // or arg2 is never formatted or bolded.
        val usesArg1 = snackKind.usesArg1 && arg1 != null
        val usesArg2 = snackKind.usesArg2 && arg2 != null
        if (usesArg1 && usesArg2) {
            contentString = String.format(contentString, arg1, arg2)
        } else if (usesArg1) {
            contentString = String.format(contentString, arg1)
        } else if (usesArg2) {
            // If the template has both slots but arg1 is null, an empty string fills the first
            // slot so arg2 lands in the second: "%s shared %s" with arg2 "Book" gives " shared
            // Book".
            contentString = if (snackKind.usesArg1) {
                String.format(contentString, "", arg2)
            } else {
                String.format(contentString, arg2)
            }
        }
        val spanned = SpannableString(contentString)

        if (usesArg1) {
            // indexOf returns the first match, so the bold span covers the first place the
            // argument's text appears.
            val startIndex = contentString.indexOf(arg1!!)
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + arg1.length,
                0,
            )
        }
        if (usesArg2) {
            val startIndex = contentString.indexOf(arg2!!)
            spanned.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                startIndex + arg2.length,
                0,
            )
        }
        host.showSnackbar(
            spanned,
            snackKind.actionResId?.let { host.activity.getString(it) },
            callback,
            snackKind.isShowProgress,
            snackKind.snackDuration
        )
    }
}
