/*
 * A LinearLayout that inflates the sort layout into itself when it is built. It exposes the
 * layout's label and root views through a view binding on this view group.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.EagerViewBindingProperty
import by.kirich1409.viewbindingdelegate.LazyViewBindingProperty
import com.elnetec.R
import com.elnetec.databinding.ViewSortBinding
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import android.view.ViewGroup

class SortView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    // In the layout editor the binding is created eagerly, otherwise lazily on first access.
    private val binding: ViewSortBinding by (
        if (isInEditMode) {
            EagerViewBindingProperty<ViewGroup, ViewSortBinding>(ViewSortBinding.bind(this))
        } else {
            // The binding is made on first access, which comes after init has inflated the layout,
            // so bind can find the child views.
            LazyViewBindingProperty<ViewGroup, ViewSortBinding>(emptyVbCallback()) { viewGroup: ViewGroup -> ViewSortBinding.bind(viewGroup) }
        }
    )

    /**
     * Each read goes through the binding and does not keep its own reference to the view.
     */
    val sortLabel: TextView get() = binding.sortLabel

    val sortRoot: LinearLayout get() = binding.sortRoot


    init {
        // Attaches the layout's views as children of this view, where the binding looks them up.
        inflate(context, R.layout.view_sort, this)
    }
}
