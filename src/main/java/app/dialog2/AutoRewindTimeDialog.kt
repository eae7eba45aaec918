/*
 * Lets the user pick the auto-rewind time in seconds: either an automatic mode or a slider value
 * from 0 to 30. Each change is written to PlayerState straight away. The switch and slider change
 * streams are merged with combineLatest, and each new (switch, slider) pair does three things: it
 * hides or shows the slider row, stores either UNLIMITED or the slider value, and refreshes the
 * seconds label. The views are filled from the stored value before the subscription starts. The
 * confirm button has no handler of its own because saving has already happened.
 */
package app.dialog2

import android.os.Bundle
import com.elnetec.R
import com.elnetec.databinding.DialogAutoRewindTimeInSBinding
import app.player.PlayerState
import app.args.FlagParcelable
import com.jakewharton.rxbinding3.widget.changes
import com.jakewharton.rxbinding3.widget.checkedChanges
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import javax.inject.Inject

class AutoRewindTimeDialog : HiltAutoRewindTimeDialog<FlagParcelable>() {

    /**
     * The binding is inflated on first use from the fragment's layoutInflater, and the lazy is
     * unsynchronized, so it must only be touched from one thread.
     */
    private val binding: DialogAutoRewindTimeInSBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogAutoRewindTimeInSBinding.inflate(layoutInflater)
    }

    @Inject
    lateinit var appPrefs: PlayerState

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        // combineLatest emits only after both sources have emitted, and RxBinding's change streams
        // emit their current value on subscribe, so a first pair arrives as soon as
        // subscribeNoError runs.
        val values = Observable.combineLatest(binding.automaticallySwitch.checkedChanges(), binding.seekBar.changes(), BiFunction<Boolean, Int,
                Pair<Boolean, Int>> { isChecked, seekBarValue ->
            isChecked to seekBarValue
        })

        binding.automaticallySwitch.isChecked = appPrefs.getAutoRewindTimeInS() == UNLIMITED
        binding.seekBar.max = 30
        // For example, a stored -1 turns the switch on and parks the hidden slider at 15, while a
        // stored 20 turns it off and sets the slider to 20.
        binding.seekBar.progress = if (appPrefs.getAutoRewindTimeInS() == UNLIMITED) 15 else appPrefs.getAutoRewindTimeInS()
        subscribeNoError(values) {
            val isAutomatic = it.first
            binding.seekBarRoot.setVisibleOrGone(!isAutomatic)
            val autoRewindTimeS = it.second
            if (isAutomatic) {
                appPrefs.setAutoRewindTimeInS(UNLIMITED)
            } else {
                appPrefs.setAutoRewindTimeInS(autoRewindTimeS)
            }
            // The label follows the slider even in automatic mode, and the count picks the plural
            // form.
            binding.seekBarValueText.text = resources.getQuantityString(R.plurals.seconds, autoRewindTimeS, autoRewindTimeS)
        }

        return MaterialDialog(requireHostActivity())
                .title(R.string.pref_playback_auto_rewind_time_in_s_title)
                .positiveButton(R.string.dialog_confirm)
                .customView(null, binding.root, false, false, true)
    }

    companion object {

        // stored while the rewind time is chosen automatically
        private const val UNLIMITED = -1

        val TAG = AutoRewindTimeDialog::class.java.simpleName
    }

}
