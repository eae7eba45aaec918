/*
 * Builds, styles and shows a Material Snackbar for a view. It can add an optional action, an
 * optional loading spinner, and a duration mode that re-shows the bar after a swipe. Styling is
 * applied in a fixed order before show: message text, then margins and elevation, then background,
 * then the spinner.
 */
package app.ui.widget

import android.graphics.PorterDuff
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.updateLayoutParams
import app.ext.dpToPx
import app.ext.findTypedView
import app.ext.getColorRes
import app.ext.getDrawableCompat
import app.ext.setMarginsDp
import com.elnetec.R
import com.elnetec.presentation.common.base.host.enums.SnackbarDuration
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {

    fun showSnackbar(
        view: View,
        text: CharSequence,
        actionText: String?,
        action: (() -> Unit)?,
        withLoadingIndicator: Boolean,
        snackDuration: SnackbarDuration
    ) {
        // The app's duration enum is mapped to the Snackbar duration constant through
        // internalDuration.
        val snackBar = Snackbar.make(view, text, snackDuration.internalDuration).apply {
            addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    // A swiped-away snackbar that must not be dismissed is shown again
                    if (event == DISMISS_EVENT_SWIPE) {
                        if (snackDuration == SnackbarDuration.INDEFINITE_NO_DISMISS) {
                            showSnackbar(view, text, actionText, action, withLoadingIndicator, snackDuration)
                        }
                    }
                }
            })
            // The action is set only when both the label and the callback are non-null. If either
            // is missing, no action button appears.
            actionText?.let { _ ->
                action?.let { onAction ->
                    setAction(actionText) { onAction() }
                }
            }
            setActionTextColor(view.context.getColorRes(R.color.themed_not_seen_message_bg))
            // snackbar_text is the message TextView inside the Snackbar layout. Its message is
            // capped at two lines and ellipsized at the end.
            this.view.findTypedView<TextView>(R.id.snackbar_text).apply {
                setTextColor(view.context.getColorRes(R.color.on_light_text_primary))
                textSize = 13f
                maxLines = 2
                ellipsize = TextUtils.TruncateAt.END
            }

        }

        snackBar.apply {
            applyMargins()
            applyBackground()
            if (withLoadingIndicator)
                addLoadingIndicator()
        }.show()
    }

    fun Snackbar.applyBackground() {
        view.setBackground(view.context.getDrawableCompat(R.drawable.bg_snackbar))
    }

    fun Snackbar.applyMargins() {
        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // setMargins takes raw pixel values in left, top, right, bottom order.
            setMargins(8, 12, 12, 8)
        }
        ViewCompat.setElevation(view, 6f)
    }

    fun Snackbar.addLoadingIndicator() {
        // The message's parent is the row that holds the text and the action. Inserting at index 0
        // places the spinner before the message.
        val vParent = view.findViewById<View>(R.id.snackbar_text).parent as ViewGroup
        val loadingLayout = LinearLayout(view.context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER_VERTICAL
        }
        val progressBar = ProgressBar(view.context)
        // 32 dp is converted to pixels for both the width and the height of the spinner.
        val size = view.context.dpToPx(32f)
        progressBar.layoutParams = LinearLayout.LayoutParams(size, size)
        progressBar.setMarginsDp(left = 8f, right = 8f)
        progressBar.apply {
            // The spinner is tinted with the same color as the action text.
            indeterminateDrawable.setColorFilter(context.getColorRes(R.color.themed_not_seen_message_bg), PorterDuff.Mode.SRC_IN)
        }
        loadingLayout.addView(progressBar)
        vParent.addView(loadingLayout, 0)
    }
}
