/*
 * Shows playback progress as a seek bar with a segmented drawable and a time label, and reports
 * user drags to a ProgressListener. The owner calls updateDuration to set the range, then
 * updateProgress as playback advances. While the user drags, playback updates leave the thumb
 * where the finger put it. The drawable gets the position as a fraction of maxProgress, and the
 * label shows either elapsed against max or remaining against total, depending on trackTimeMode.
 */
package com.elnetec.presentation.common.widget.seekbar

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.ext.formatProgressLabel
import app.progress2.ProgressListener
import app.progress2.SegmentedProgressDrawable
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewPlayerSeekBarBinding

class PlayerSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), SeekBar.OnSeekBarChangeListener {

    private val binding: ViewPlayerSeekBarBinding by viewBinding(PlayerSeekBarBindingFactory())

    private val progressDrawable = SegmentedProgressDrawable(context)

    private var maxProgress: Int = 0
    private var elapsedTime: Int = 0
    private var totalDuration: Int = 0
    private var trackTimeMode: Boolean = false
    private var remainingTime: Int = 0

    private var listener: ProgressListener? = null
    /**
     * True between the start and the end of a touch drag.
     */
    private var tracking = false

    init {
        // Must run before binding is first read, since the binding looks up views among this
        // layout's children.
        inflate(context, R.layout.view_player_seek_bar, this)

        binding.progressSeekBar.setOnSeekBarChangeListener(this)
        // The bar draws through this drawable, so the fraction and segments set on it appear on
        // the bar.
        binding.progressSeekBar.progressDrawable = progressDrawable

        binding.timeText.setOnClickListener { onTimeLabelClick(it) }
    }

    private fun onTimeLabelClick(view: View) {
        listener?.onCleared()
    }

    private fun updateProgressFraction(progress: Int) {
        // Before updateDuration sets a nonzero max, nothing is drawn, which also avoids dividing
        // by zero; 30 of 120 gives 0.25.
        if (maxProgress != 0) {
            progressDrawable.setProgress(progress.toFloat() / maxProgress)
        }
    }

    private fun updateTimeText() {
        binding.timeText.text = if (trackTimeMode) {
            formatProgressLabel(elapsedTime, maxProgress)
        } else {
            formatProgressLabel(remainingTime, totalDuration)
        }
    }

    fun updateProgress(index: Int, elapsed: Int, remaining: Int) {
        progressDrawable.setIndex(index)
        elapsedTime = elapsed
        remainingTime = remaining
        if (!tracking) {
            binding.progressSeekBar.progress = elapsed
        }
        // Unlike the thumb, the drawn fraction follows playback even during a drag.
        updateProgressFraction(elapsedTime)
        updateTimeText()
    }

    fun updateDuration(max: Int, total: Int) {
        maxProgress = max
        totalDuration = total
        binding.progressSeekBar.max = maxProgress
        updateTimeText()
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Setting progress in updateProgress also fires this callback; only user changes are
        // forwarded.
        if (fromUser) {
            updateProgressFraction(progress)
            listener?.onRangeUpdated(binding.progressSeekBar.progress, maxProgress)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        tracking = true
        listener?.onRangeSelected(binding.progressSeekBar.progress, maxProgress)
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        tracking = false
        // On release, the final thumb position is reported.
        listener?.onSegmentTapped(binding.progressSeekBar.progress)
    }

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    fun setMarkedRanges(ranges: Array<List<ClosedFloatingPointRange<Float>>>) {
        progressDrawable.setSegments(ranges)
    }

    fun setTrackTimeMode(trackTimeMode: Boolean) {
        this.trackTimeMode = trackTimeMode
        updateTimeText()
    }

    class PlayerSeekBarBindingFactory : (ViewGroup) -> ViewPlayerSeekBarBinding {
        override fun invoke(viewGroup: ViewGroup): ViewPlayerSeekBarBinding {
            return ViewPlayerSeekBarBinding.bind(viewGroup)
        }
    }
}
