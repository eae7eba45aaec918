/*
 * Loading widget that inflates view_loading into this RelativeLayout at construction. It has no
 * methods of its own, and the JvmOverloads constructors let layouts or code create it.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewLoadingBinding

class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    private val binding by viewBinding(ViewLoadingBinding::bind)

    init {
        inflate(context, R.layout.view_loading, this)
    }
}
