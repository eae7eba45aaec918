/*
 * Offers the user a network diagnostic in a confirmation dialog. On confirm it calls showPurchase
 * on the host view, then runs the diagnostic Completable on the injected schedulers. It calls
 * showHelp whether the diagnostic completes or fails. Cancelling, or dismissing the dialog, starts
 * nothing, because all of the work is inside the positive-button callback.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import com.afollestad.materialdialogs.MaterialDialog
import app.args.FlagParcelable
import app.dialogs.HostView
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.usecase.PerformNetworkDiagnosticInteractor
import com.elnetec.R
import javax.inject.Inject

class NetworkDiagnosticDialogFragment :
    HiltNetworkDiagnosticDialogFragment<FlagParcelable>() {

    @Inject
    lateinit var dialogNavigator: HostView

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var performNetworkDiagnosticInteractor: PerformNetworkDiagnosticInteractor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .message(R.string.dialog_perform_network_diagnostic_content)
            .title(R.string.dialog_perform_network_diagnostic_title)
            .positiveButton(R.string.dialog_confirm) {
                // showPurchase is called before the diagnostic is subscribed.
                dialogNavigator.showPurchase()
                // Both callbacks call showHelp, so a diagnostic failure leads the user to the same
                // next screen as a success.
                performNetworkDiagnosticInteractor.getCompletable()
                    .subscribeCompletableOnAndObserveOn(schedulersProvider)
                    .subscribeCompletable(
                        onComplete = { dialogNavigator.showHelp() },
                        onError = { dialogNavigator.showHelp() }
                    )
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)
    }

    companion object {
        /**
         * TAG is the class's simple name, and getTag returns that same value.
         */
        val TAG = NetworkDiagnosticDialogFragment::class.java.simpleName
        fun getTag() = TAG
    }
}
