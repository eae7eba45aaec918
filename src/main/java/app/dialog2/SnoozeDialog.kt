/*
 * Shows a seek-bar dialog for a custom snooze time and, on confirm, passes it to snoozeFeature as
 * a CUSTOM_COUNTDOWN SnoozeOption. The text view and seek bar are handed to bindViews before the
 * dialog is built. The cancel button adds no callback.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogSeekBarBinding
import javax.inject.Inject
import snooze.SnoozeFeature
import snooze.SnoozeOption
import snooze.SnoozeOptionType

class SnoozeDialog : HiltInjectedSnoozeFragment<FlagParcelable>() {

    @Inject
    lateinit var snoozeFeature: SnoozeFeature

    companion object {
        val TAG: String = SnoozeDialog::class.java.simpleName
    }

    /**
     * The binding is inflated lazily without locking, and its root becomes the dialog's custom
     * view.
     */
    private val binding: DialogSeekBarBinding by lazy(LazyThreadSafetyMode.NONE) {
        DialogSeekBarBinding.inflate(layoutInflater)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val textView = binding.textView
        val seekBar = binding.seekBar
        bindViews(textView, seekBar)

        return MaterialDialog(requireHostActivity())
            .positiveButton(R.string.dialog_confirm) {
                // getSnoozeMillis is called inside the callback, so it is evaluated only when
                // confirm is pressed, not when the dialog is built.
                snoozeFeature.setSnooze(SnoozeOption(SnoozeOptionType.CUSTOM_COUNTDOWN, getSnoozeMillis()))
            }
            .negativeButton(R.string.dialog_cancel).customView(view = binding.root)
    }

}
