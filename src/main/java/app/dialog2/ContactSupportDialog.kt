/*
 * Shows a cancelable caution dialog. Its contact button records in PlayerState that the user
 * clicked it, then starts the contact-support use case. The Completable is only subscribed with
 * logging; its result is not shown to the user here.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.Navigator
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.player.PlayerState
import app.usecase.ActivationMethodsSource
import app.usecase.ContactSupportParam
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

/**
 * Dialog that offers contacting support
 */

class ContactSupportDialog : HiltInjectedContactSupportFragment<FlagParcelable>() {
    companion object {
        val TAG = ContactSupportDialog::class.java.simpleName
    }

    @Inject lateinit var schedulersProvider: SchedulersProvider

    @Inject lateinit var contactSupportInteractor: ActivationMethodsSource

    @Inject lateinit var navigator: Navigator

    @Inject lateinit var appPrefs: PlayerState

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return MaterialDialog(requireHostActivity()).apply {
            title(R.string.dialog_caution_title)
            message(R.string.dialog_drm_missing_content)
            positiveButton(R.string.button_contact) {
                // The flag is set before the request starts, so it is recorded even if contacting
                // support fails.
                appPrefs.setNoDrmDialogSupportClickedAtLeastOnce(true)
                // Fire-and-forget: the dialog closes by default on click, without waiting for this
                // call to complete.
                contactSupportInteractor.completeOne(ContactSupportParam(null)).subscribeCompletableOnJobLogged(schedulersProvider)
            }
            negativeButton(R.string.dialog_cancel)
            cancelable(true)
        }
    }
}
