/*
 * Asks the user to confirm signing out and, on confirmation, shows a loading dialog and runs
 * completeOne with SignOutScope.FULL, subscribed and observed on schedulers from
 * schedulersProvider. Success calls hideOffer, shows the success toast and navigates through
 * activityNavigator, while failure only calls hideOffer and shows the error toast. All four
 * lateinit fields must be set before the positive button is pressed.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.dialogs.HostView
import app.dialogs.Navigator
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.usecase.GetPackUseCase
import app.usecase.SignOutScope
import com.elnetec.R
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import com.afollestad.materialdialogs.MaterialDialog

class LogoutDialog : HiltLogoutDialog<FlagParcelable>() {

    companion object {
        val TAG: String = LogoutDialog::class.java.simpleName
    }

    lateinit var logoutInteractor: GetPackUseCase

    lateinit var activityNavigator: Navigator

    lateinit var schedulersProvider: SchedulersProvider

    lateinit var dialogNavigator: HostView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A back press or an outside tap closes the dialog without signing out, and the cancel
        // button adds no action of its own.
        val dialog = MaterialDialog(requireHostActivity())
            .message(R.string.dialog_confirm_logout_content)
            .positiveButton(R.string.dialog_confirm) { performLogout() }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)

        return dialog
    }

    private fun performLogout() {
        dialogNavigator.showLoadingDialog()
        logoutInteractor.completeOne(SignOutScope.FULL).subscribeCompletableOnAndObserveOn(schedulersProvider)
            .subscribeCompletable(createSuccessAction(), createErrorHandler())
    }

    private fun createSuccessAction(): () -> Unit = {
        dialogNavigator.hideOffer()
        dialogNavigator.showToast(ToastMessage.LOGOUT_SUCCESS)
        activityNavigator.closeAll()
        activityNavigator.goToMainWithFlag(false)
    }

    /**
     * The throwable is not inspected, and no navigation happens on failure.
     */
    private fun createErrorHandler() = { throwable: Throwable ->
        dialogNavigator.hideOffer()
        dialogNavigator.showToast(ToastMessage.LOGOUT_ERROR)
    }
}
