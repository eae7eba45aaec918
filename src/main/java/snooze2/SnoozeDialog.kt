/*
 * Maps a SeekBar to a snooze length of 1 to 120 minutes and keeps a text label in step with it.
 * Subclasses must call bindViews before getSnoozeMillis or setSnoozeMillis, because both read
 * lateinit views.
 */
package snooze2

import android.os.Parcelable
import android.widget.SeekBar
import android.widget.TextView
import app.ext.formatDuration
import com.jakewharton.rxbinding3.widget.changes
import com.elnetec.R
import com.elnetec.presentation.common.base.view.BaseDialogFragment
import java.util.concurrent.TimeUnit

abstract class SnoozeDialog<A: Parcelable> : BaseDialogFragment<A>() {
    companion object

    /**
     * With the +1 offset, a progress of 0 to 119 gives 1 to 120 minutes.
     */
    private val maxProgress = 119 // 2 hours
    private lateinit var labelTextView: TextView
    private lateinit var snoozeSeekBar: SeekBar

    private fun updateLabel() {
        // progress 0 stands for one minute
        val minutes = (1 + snoozeSeekBar.progress).toLong()
        val time = minutes.formatDuration(minutes, TimeUnit.MINUTES)
        labelTextView.text = "${getString(R.string.dialog_snooze_chosen_time)}: $time"
    }

    protected fun bindViews(labelTextView: TextView, snoozeSeekBar: SeekBar) {
        this.labelTextView = labelTextView
        this.snoozeSeekBar = snoozeSeekBar
        snoozeSeekBar.max = maxProgress
        // Starts at progress 59, which is 60 minutes.
        snoozeSeekBar.progress = maxProgress / 2
        subscribeNoError(snoozeSeekBar.changes()) { updateLabel() }
    }

    /**
     * For example, progress 29 gives 30 minutes, which is 1,800,000 ms.
     */
    protected fun getSnoozeMillis() = TimeUnit.MINUTES.toMillis(1 + snoozeSeekBar.progress.toLong()).toInt()

    protected fun setSnoozeMillis(millis: Int) {
        // This is the inverse of getSnoozeMillis: 1,800,000 ms gives 30 minutes and progress 29.
        // Whole minutes are truncated, so 90,000 ms gives progress 0.
        val snooze = TimeUnit.MILLISECONDS.toMinutes(millis.toLong()).toInt() - 1
        snoozeSeekBar.progress = snooze
        updateLabel()
    }
}
