/*
 * Inflates the feature buttons layout and exposes its snooze and speed buttons, with their text
 * labels, as read-only properties backed by the view binding. The view wires no clicks and sets no
 * text itself.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.RelativeLayout
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerFeatureButtonsBinding

class PlayerFeatureButtonsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewPlayerFeatureButtonsBinding::bind)

    init {
        View.inflate(context, R.layout.view_player_feature_buttons, this)
    }

    val snoozeBtn: ImageButton
        get() = binding.snoozeBtn

    val snoozeText: TextView
        get() = binding.snoozeText

    val speedBtn: ImageButton
        get() = binding.speedBtn

    val speedText: TextView
        get() = binding.speedText
}
