/*
 * A message bar that inflates its own layout and mirrors four properties onto child views: the
 * text, an optional icon, a close button and a color scheme. Each property setter writes straight
 * to the bound views, so the layout has to be inflated before any setter runs. That is why init
 * inflates first and only then reads the XML attributes, which push their values through the
 * setters. Callers learn about dismissal by subscribing to closeClicks, which also hides the bar.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.getColorRes
import app.ext.hide
import app.ext.setImageResourceOrGone
import app.ext.setMarginsDp
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewMessageBarBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class MessageBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewMessageBarBinding::bind)

    var message: String? = null
        set(value) {
            field = value
            binding.messageLabel.text = field
        }

    var imageResId: Int = 0
        set(value) {
            field = value
            binding.image.setImageResourceOrGone(value)
        }
    var closeable: Boolean = false
        set(value) {
            field = value
            // A closeable bar keeps 24 dp side margins for its close button instead of 16 dp.
            val textSize = if (value) 24f else 16f
            binding.messageLabel.setMarginsDp(textSize, right = textSize)
            binding.closeButton.setVisibleOrGone(value)
        }

    var displayMode: DisplayMode = DisplayMode.ALERT
        set(value) {
            field = value
            // Each mode carries a background and a text color resource, resolved against the
            // current context when the mode is set, so the two colors always change together.
            binding.rootContainer.setBackgroundColor(context.getColorRes(value.bgColorResId))
            binding.messageLabel.setTextColor(context.getColorRes(value.fontColorResId))
        }

    init {
        View.inflate(context, R.layout.view_message_bar, this)
        readAttributes(attrs)
    }

    /**
     * The hide runs in doOnNext, so the bar disappears only while something is subscribed to this
     * stream, and the subscriber receives each click after the bar is already hidden.
     */
    fun closeClicks(): Observable<Unit> = binding.closeButton.clicks().doOnNext { hide() }

    private fun readAttributes(attrs: AttributeSet?) {

        context.obtainStyledAttributes(attrs, R.styleable.MessageBarView).apply {

            // The stored integer is used as an index into DisplayMode.values(), so it must follow
            // the enum's declaration order: 0 is ALERT, 1 is ERROR and 2 is INFO.
            displayMode = DisplayMode.values()[getInt(1, DisplayMode.ALERT.ordinal)]
            message = getString(3)
            imageResId = getResourceId(2, 0)
            closeable = getBoolean(0, false)
        }.recycle()
    }

    enum class DisplayMode(
            @ColorRes val bgColorResId: Int,
            @ColorRes val fontColorResId: Int
    ) {
        ALERT(R.color.alert_green, R.color.black_a87),
        ERROR(R.color.error_red, R.color.daynight_text_primary),
        INFO(R.color.themed_showcase_bg, R.color.white)
    }
}
