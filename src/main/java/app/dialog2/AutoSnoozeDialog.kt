/*
 * Shows an auto-snooze settings dialog whose custom view holds a begin-hour picker, an end-hour
 * picker and a snooze-time control. Before the dialog is returned, the pickers are filled from the
 * stored AutoSnoozeSettings, or from a 22-to-7 default when none are stored. Confirm turns both
 * hours into milliseconds of the day, saves them with the snooze time through appPrefs and reports
 * the same three values to appTracker. Turn-off saves null.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.player.PlayerState
import app.view.BrowseView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogAutoSnoozeBinding
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import snooze.AutoSnoozeSettings

class AutoSnoozeDialog : HiltFragmentBase<FlagParcelable>() {

    companion object {
        val TAG = AutoSnoozeDialog::class.java.simpleName

        fun getTag() = TAG
    }

    @Inject lateinit var appTracker: BrowseView

    @Inject lateinit var appPrefs: PlayerState

    /**
     * Created on first access in onCreateDialog. The button lambdas reuse this same instance, so
     * they read the picker values as they stand when clicked.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAutoSnoozeBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val textView = binding.textView
        val snoozeTimeSeekBar = binding.snoozeTimeSeekBar
        bindViews(textView, snoozeTimeSeekBar)

        val dialog = MaterialDialog(requireHostActivity())
            .title(R.string.pref_playback_auto_snooze_title)
            .negativeButton(R.string.dialog_turn_off) {
                appPrefs.setAutoSnoozeSettings(null)
            }
            .positiveButton(R.string.dialog_confirm) {
                val snoozeTimeInMs = getSnoozeMillis()
                // Hour 22 becomes 22 × 3,600,000 = 79,200,000 ms. Any hour up to 24 stays below
                // Int.MAX_VALUE, so toInt does not overflow.
                val beginTimeAsInt = TimeUnit.HOURS.toMillis(binding.beginNumberPicker.current.toLong()).toInt()
                val endTimeAsInt = TimeUnit.HOURS.toMillis(binding.endNumberPicker.current.toLong()).toInt()

                appPrefs.setAutoSnoozeSettings(AutoSnoozeSettings(beginTimeAsInt, endTimeAsInt, snoozeTimeInMs))
                appTracker.logDefaultSnoozeChange(beginTimeAsInt, endTimeAsInt, snoozeTimeInMs)
            }
            .customView(null, binding.root)

        appPrefs.getAutoSnoozeSettings()?.let {
            // toHours truncates, so a stored 27,000,000 ms (7.5 h) shows as 7 and would be saved
            // back as 25,200,000.
            val beginTime = TimeUnit.MILLISECONDS.toHours(it.beginTimeOfDayInMs.toLong()).toInt()
            val endTime = TimeUnit.MILLISECONDS.toHours(it.endTimeOfDayInMs.toLong()).toInt()

            binding.beginNumberPicker.current = beginTime
            binding.endNumberPicker.current = endTime
            setSnoozeMillis(it.snoozeTimeInMs)
        } ?: run {
            // Default window: from 22:00 to 07:00
            binding.beginNumberPicker.current = 22
            binding.endNumberPicker.current = 7
        }

        return dialog
    }
}
