/*
 * Asks the user to confirm a logout so that a login with the code passed in Args can go ahead.
 * Confirming reads that code and starts confirmLogout on the injected provider with
 * isLogoutConfirmed true, subscribed through the schedulers provider. It then publishes null to
 * the waiting-for-confirmation state. Cancelling or touching outside only closes the dialog.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.usecase.ContentListProvider
import app.usecase.confirmLogout
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class LogoutCodeDialog : HiltLogoutCodeDialog<LogoutCodeDialog.Args>() {
    @Parcelize
    data class Args(
        val code: String,
    ) : Parcelable

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var resolveDeeplinkLoginKidsCodeInteractor: ContentListProvider

    @Inject
    lateinit var logoutToLoginWithCodeWaitingForConfirmation: OptionalStateSource<String>

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Called with no format arguments, so the text appears as stored apart from escapes such
        // as %%.
        return MaterialDialog(requireHostActivity())
            .message(text = String.format(getString(R.string.dialog_confirm_logout_to_login_with_code_content)))
            .positiveButton(R.string.dialog_confirm) {
                val pin = getParcelable().code
                // The logout runs without waiting.
                resolveDeeplinkLoginKidsCodeInteractor.confirmLogout(
                    pin,
                    isLogoutConfirmed = true,
                ).subscribeCompletableOnJobLogged(schedulersProvider)
                // Runs right after the logout is started rather than when it finishes, because the
                // Completable is not awaited here.
                logoutToLoginWithCodeWaitingForConfirmation.publish(null)
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelOnTouchOutside(true)
    }

    companion object {
        val TAG = LogoutCodeDialog::class.java.simpleName
    }
}
