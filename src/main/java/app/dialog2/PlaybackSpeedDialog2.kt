/*
 * Shows a seek bar dialog that sets playback speed from 0.5x to 3.0x in 0.05x steps. The bar
 * starts at the speed stored in PlayerState. Each progress change becomes a speed that updates the
 * label at once and is written back only after 100 ms without another change.
 */
package app.dialog2

import com.jakewharton.rxbinding3.widget.changes
import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.player.PlayerState
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogSeekBarBinding
import com.elnetec.domain.feature.playback.PlaybackControls
import java.text.DecimalFormat
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class PlaybackSpeedDialog2 : HiltInjectedPlaybackSpeedFragment<FlagParcelable>() {

    @Inject
    lateinit var appPrefs: PlayerState

    @Inject
    lateinit var playbackPreferences: PlaybackControls

    private val binding: DialogSeekBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSeekBarBinding.inflate(layoutInflater)
    }


    private val speedStep = 0.05f
    /**
     * 2.0/0.05 = 40 plus 0.5/0.05 = 10 gives 50, so progress 50 maps to 50 × 0.05 + 0.5 = 3.0x.
     */
    private val maxProgress = Math.round(2.0f / speedStep) + Math.round(0.5f / speedStep)
    private val speedFormat = DecimalFormat("0.00")

    // Seek bar progress 0..maxProgress covers speeds from 0.5x in steps of speedStep
    private fun speedToProgress(speed: Float) =
        Math.round((speed - 0.5f) * maxProgress / 2.5f)

    /**
     * Joins the localized prefix with the speed formatted by "0.00" in the default locale, e.g.
     * 1.25 becomes "...: 1.25x".
     */
    private fun formatSpeedLabel(speed: Float) =
        "${getString(R.string.dialog_playback_speed_content)}: ${speedFormat.format(speed)}x"


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val textView = binding.textView
        val seekBar = binding.seekBar

        val speed = appPrefs.getPlaybackSpeed()

        seekBar.max = maxProgress
        // Inverse of the mapping below, e.g. 1.0x gives (0.5) × 50 / 2.5 = 10, and 10 × 0.05 + 0.5
        // = 1.0.
        seekBar.progress = speedToProgress(speed)


        // changes() also emits the current progress on subscribe, so the label is filled at once.
        // distinctUntilChanged drops repeated speeds.
        val progressChanges = seekBar.changes().map { it * speedStep + 0.5f }
            .distinctUntilChanged()

        val speedLabels = progressChanges.map { formatSpeedLabel(it) }
        subscribeNoError(speedLabels) { textView.text = it }


        // Only the speed the bar rests on for 100 ms is saved, so a drag does not store every
        // intermediate step.
        val debousTime = progressChanges
            .debounce(100, TimeUnit.MILLISECONDS)

        subscribeNoError(debousTime) {
            appPrefs.setPlaybackSpeed(it)
        }

        // The seek bar layout is the dialog body and can scroll on small screens.
        val dialog = MaterialDialog(requireHostActivity())
            .title(R.string.dialog_playback_speed_title)
            .customView(view = binding.root, scrollable = true)

        return dialog
    }

    companion object {
        val TAG = PlaybackSpeedDialog2::class.java.simpleName
    }
}
