/*
 * A stepper that shows an integer and moves it by one with its decrement and increment buttons,
 * keeping the result between two bounds. The bounds and the hour format come from XML attributes.
 * Every change to current or showAsHour re-renders the label through updateText. The bounds are
 * applied only by button steps, so a value assigned to current directly is shown as it is.
 */
package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import app.ext.subscribeObservableLogged
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewNumberPickerBinding
import com.jakewharton.rxbinding3.view.clicks

class NumberPickerView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding by viewBinding(ViewNumberPickerBinding::bind)

    private var minValue = 0
    private var maxValue = Int.MAX_VALUE

    var current: Int = 0
        set(value) {
            field = value
            updateText()
        }
    var showAsHour: Boolean = false
        set(value) {
            field = value
            updateText()
        }

    init {
        View.inflate(context, R.layout.view_number_picker, this)
        readAttributes(attrs)

        binding.decrementButton.clicks().subscribeObservableLogged { step(-1) }

        binding.incrementButton.clicks().subscribeObservableLogged { step(+1) }
    }

    private fun readAttributes(attrs: AttributeSet?) {

        context.obtainStyledAttributes(attrs, R.styleable.NumberPickerView).apply {

            minValue = getInteger(R.styleable.NumberPickerView_minValue, 0)
            maxValue = getInteger(R.styleable.NumberPickerView_maxValue, Int.MAX_VALUE)
            showAsHour = getBoolean(R.styleable.NumberPickerView_showAsHour, false)
        }.recycle()
    }

    private fun updateText() {
        // With showAsHour on, a value of 7 renders as "7:00"; otherwise it renders as "7".
        binding.displayedValueText.text = (if (showAsHour) "$current:00" else current.toString())
    }

    private fun step(value: Int) {
        val steppedInt = (current + value)
                .coerceAtLeast(minValue)
                .coerceAtMost(maxValue)

        // Clamping can leave the value where it was at a bound; with a max of 10, current 10 plus
        // one gives 10 again, so the setter and the re-render are skipped.
        if (steppedInt != current)
            current = steppedInt
    }
}
