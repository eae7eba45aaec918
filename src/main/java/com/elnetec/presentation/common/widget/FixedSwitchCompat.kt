package com.elnetec.presentation.common.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.appcompat.widget.SwitchCompat

class FixedSwitchCompat(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {
    private var suppressListener = false

    /**
     * @param receiveCallback whether listener set with [setOnCheckedChangeListener] should be called.
     * when `false` is passed, listener will not receive
     * notification about this state change.
     */
    fun setCheckedWithoutCallback(checked: Boolean, receiveCallback: Boolean) {
        suppressListener = !receiveCallback
        isChecked = checked
        // Reset at once so only this single change is muted.
        suppressListener = false
    }

    override fun setOnCheckedChangeListener(listener: CompoundButton.OnCheckedChangeListener?) {
        // The wrapper reads the flag when the callback fires, so a silent update mutes any
        // listener, however early it was set.
        super.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!suppressListener) {
                listener?.onCheckedChanged(buttonView, isChecked)
            }
        }
    }
}
