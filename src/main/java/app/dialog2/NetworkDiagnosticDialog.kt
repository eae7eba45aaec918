/*
 * Uses the loading layout as the dialog body and shows the progress of a network diagnostic in its
 * text. Each percentage emitted by the injected state source is delivered with the schedulers
 * provider's threading and written into the text view. For 40, the text becomes the progress
 * label, a space, then 40%.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.subscribeFlowableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.state.StateSource
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.elnetec.R
import com.elnetec.databinding.DialogLoadingBinding
import javax.inject.Inject

class NetworkDiagnosticDialog : HiltProfileFragment<FlagParcelable>() {
    @Inject
    lateinit var networkDiagnosticInProgressPercent: StateSource<Int>

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    /**
     * Created once on first access, so the view passed to customView is the same one the
     * subscription updates.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { LoadingBindingFactory(this).invoke() as DialogLoadingBinding }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .customView(view = binding.root)
            .also {
                subscribeNoError(
                    networkDiagnosticInProgressPercent.observe()
                        .subscribeFlowableOnAndObserveOn(schedulersProvider)
                ) {
                    binding.textView.text = getString(R.string.dialog_perform_network_diagnostic_progress_content) + " " + "$it%"
                }
            }
    }

    companion object {
        val TAG = NetworkDiagnosticDialog::class.java.simpleName
    }
}
