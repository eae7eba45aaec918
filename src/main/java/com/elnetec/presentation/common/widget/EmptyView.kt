/*
 * Empty-state widget that inflates view_empty into itself at construction. bindEmptyListConfig
 * copies an EmptyStateConfig onto the compound text and the call-to-action button, and it forwards
 * button clicks to the config's listener when there is one.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.browse.EmptyStateConfig
import app.ext.setTextResOrHide
import com.jakewharton.rxbinding3.view.clicks
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewEmptyBinding

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewEmptyBinding::bind)
    private val compoundText get() = binding.compoundText
    private val ctaButton get() = binding.ctaButton

    init {
        inflate(context, R.layout.view_empty, this)
    }

    /**
     * The result is the Rx subscription when ctaListener is set and null otherwise. Each call
     * subscribes again, so rebinding adds another click handler unless the earlier one is
     * disposed.
     */
    fun bindEmptyListConfig(emptyListConfig: EmptyStateConfig) =
        emptyListConfig.apply {
            // A null icon skips the call and leaves any top drawable already on the text.
            iconResId?.also { compoundText.setVectorDrawableTop(it) }
            compoundText.setTextResOrHide(textResId)
            ctaButton.setTextResOrHide(ctaTextResId)
        }.ctaListener?.let { listener ->
            ctaButton.clicks().subscribe { listener.onCtaClick() }
        }
}
