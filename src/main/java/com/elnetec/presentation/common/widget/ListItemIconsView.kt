/*
 * Container that inflates view_list_item_icons as its own children when constructed. It adds no
 * API beyond the LinearLayout it extends, and the JvmOverloads constructors allow creation from
 * XML or code.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewListItemIconsBinding

class ListItemIconsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewListItemIconsBinding::bind)

    init {
        inflate(context, R.layout.view_list_item_icons, this)
    }
}
