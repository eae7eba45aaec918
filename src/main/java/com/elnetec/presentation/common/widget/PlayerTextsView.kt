/*
 * Inflates the player text layout into this relative layout and exposes its navigation buttons and
 * subtitle switcher through read-only getters. All constructors end in the three-argument one,
 * which inflates the layout once.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextSwitcher
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerTextsBinding

class PlayerTextsView : RelativeLayout {

    private val binding: ViewPlayerTextsBinding by viewBinding(ViewPlayerTextsBinding::bind)

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Inflation must come before any getter is read, since the binding finds these children
        // inside this view.
        View.inflate(context, R.layout.view_player_texts, this)
    }

    val nextButton: ImageButton get() = binding.nextButton

    val previousButton: ImageButton get() = binding.previousButton
    val playerSubtitleText: TextSwitcher get() = binding.playerSubtitleText
}
