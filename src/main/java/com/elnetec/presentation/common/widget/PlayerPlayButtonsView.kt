/*
 * Inflates a fixed layout of player controls into this linear layout and exposes its child views
 * through read-only getters. The one- and two-argument constructors chain into the three-argument
 * one, so inflation happens exactly once whichever is used. Each getter reads through the binding
 * rather than caching its own reference.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerPlayButtonsBinding
import com.elnetec.presentation.common.widget.playpause.PlayPauseView

class PlayerPlayButtonsView : LinearLayout {

    private val binding: ViewPlayerPlayButtonsBinding by viewBinding(ViewPlayerPlayButtonsBinding::bind)

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // The binding looks up children inside this view, so the layout must be inflated here
        // before any getter below is read.
        View.inflate(context, R.layout.view_player_play_buttons, this)
    }

    val jumpForwardImage: ImageView get() = binding.jumpForwardImage

    val jumpBackImage: ImageView get() = binding.jumpBackImage

    val playPause: PlayPauseView get() = binding.playPause

    val jumpForwardText: TextView get() = binding.jumpForwardText

    val jumpForwardLayout: RelativeLayout get() = binding.jumpForwardLayout

    val jumpBackText: TextView get() = binding.jumpBackText

    val jumpBackLayout: RelativeLayout get() = binding.jumpBackLayout
}
