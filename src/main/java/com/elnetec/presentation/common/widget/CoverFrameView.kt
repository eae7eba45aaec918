/*
 * A square container that inflates view_cover_frame into itself and exposes the inner ImageView
 * through coverImage. Outside the layout editor, the binding is created on the first coverImage
 * read. That read is only valid after init has inflated the layout.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import by.kirich1409.viewbindingdelegate.ViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewCoverFrameBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class CoverFrameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : SquareFrameLayout(context, attrs, defStyleAttr) {

    private val bindingDelegate: ViewBindingProperty<ViewGroup, ViewCoverFrameBinding> = if (isInEditMode) {
        EagerViewBindingProperty(ViewCoverFrameBinding.bind(this))
    } else {
        LazyViewBindingProperty(emptyVbCallback()) { viewGroup: ViewGroup -> ViewCoverFrameBinding.bind(viewGroup) }
    }
    private val binding by bindingDelegate

    init {
        View.inflate(context, R.layout.view_cover_frame, this)
    }

    /**
     * Each read returns the bound child view, and the first read creates the binding.
     */
    val coverImage: ImageView
        get() = binding.coverImage
}
