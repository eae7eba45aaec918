/*
 * Inflates a cover image layout into a square frame and exposes the image view. The square shape
 * comes from SquareFrameLayout's measuring.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewRoundedCoverFrameBinding

class RoundedCoverFrameView : SquareFrameLayout {

    private val binding: ViewRoundedCoverFrameBinding by viewBinding(ViewRoundedCoverFrameBinding::bind)

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflate before reading coverImage, because the binding finds that child inside this
        // view.
        View.inflate(context, R.layout.view_rounded_cover_frame, this)
    }

    val coverImage: ImageView get() = binding.coverImage
}
