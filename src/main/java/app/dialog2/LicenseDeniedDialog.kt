/*
 * Shows a dialog saying a license request was denied, where the send button starts a support
 * request through the injected use case, subscribed on the injected schedulers. The cancel button
 * only closes the dialog, and nothing is passed back to the host.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.usecase.ActivationMethodsSource
import app.usecase.ContactSupportParam
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class LicenseDeniedDialog : HiltSearchFragment<FlagParcelable>() {
    companion object {
        val TAG = LicenseDeniedDialog::class.java.simpleName
    }

    @Inject lateinit var schedulersProvider: SchedulersProvider

    /**
     * Its completeOne returns a completable that nothing runs until the send click subscribes to
     * it.
     */
    @Inject lateinit var contactSupportInteractor: ActivationMethodsSource

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // No title or cancelable flag is set here, so those stay at MaterialDialog's defaults.
        return MaterialDialog(requireHostActivity())
                .message(R.string.dialog_license_request_denied_content)
                .negativeButton(R.string.dialog_cancel)
                .positiveButton(R.string.dialog_send) {

                    // Same support use case and null param as ContactSupportDialog, but with no
                    // preference change.
                    val contactSupportParam = ContactSupportParam(null)

                    // The result is not observed; errors are only logged.
                    contactSupportInteractor.completeOne(contactSupportParam).subscribeCompletableOnJobLogged(schedulersProvider)
                }
    }
}
