/*
 * Section header for the home screen: shows a title and an optional "more" control read from XML
 * attributes. The titleText and showMore setters push their values straight into the bound views,
 * so the layout must be inflated before either setter runs.
 */
package com.elnetec.presentation.screen.main.home.legacy.list

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewHomeSectionHeaderBinding
import app.ext.setVisibleOrGone

class SectionHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewHomeSectionHeaderBinding::bind)

    var titleText: String? = null
        set(value) {
            field = value
            // A null value clears the title text.
            binding.titleTextView.text = value
        }

    var showMore: Boolean = false
        set(value) {
            field = value
            binding.more.setVisibleOrGone(value)
            // The header is clickable only while "more" is shown.
            isClickable = value
        }

    init {
        // Inflation must come first, because applyAttributes calls setters that touch the binding.
        View.inflate(context, R.layout.view_home_section_header, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.SectionHeaderView).run {
            // Index 0: title text, index 1: show more
            titleText = getString(0)
            showMore = getBoolean(1, false)
            // Returns the TypedArray once both values are read.
            recycle()
        }
    }
}
