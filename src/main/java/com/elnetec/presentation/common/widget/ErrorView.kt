/*
 * Error widget that inflates view_error into itself and serves as an ErrorHost. The host's view is
 * the binding root, and setErrorText routes the message through the text property into the icon
 * text view.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.error.ErrorHost
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewErrorBinding

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), ErrorHost {

    private val binding by viewBinding(ViewErrorBinding::bind)

    init {
        inflate(context, R.layout.view_error, this)
    }

    val iconTextView: CompoundIconTextView
        get() = binding.iconTextView

    /**
     * Holds no state of its own and reads and writes iconTextView directly, so the value always
     * matches what the view shows.
     */
    var text: CharSequence?
        get() = iconTextView.text
        set(value) {
            iconTextView.text = value
        }

    override val view: View
        get() = binding.root

    override fun setErrorText(text: String?) {
        this.text = text
    }
}
