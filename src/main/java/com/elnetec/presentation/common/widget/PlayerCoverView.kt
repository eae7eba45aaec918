/*
 * Inflates the player cover layout into itself and exposes its child views as read-only
 * properties. Callers can then reach the cover image, the attachment area and its image, the
 * attachment progress bar and the buffering wheel without touching the binding. Each property is a
 * getter that goes through the view binding on every read, so reads work only after init has
 * inflated the layout.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerCoverBinding
import me.zhanghai.android.materialprogressbar.MaterialProgressBar

class PlayerCoverView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewPlayerCoverBinding::bind)

    init {
        View.inflate(context, R.layout.view_player_cover, this)
    }

    val attachmentCoverRoot: FrameLayout
        get() = binding.attachmentCoverRoot

    val attachmentImage: SquareImageView
        get() = binding.attachmentImage

    val attachmentProgress: MaterialProgressBar
        get() = binding.attachmentProgress

    val attachmentRoot: RelativeLayout
        get() = binding.attachmentRoot

    val bufferWheel: ContentLoadingProgressBar
        get() = binding.bufferWheel

    val coverImage: ImageView
        get() = binding.coverImage
}
