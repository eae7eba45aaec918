/*
 * Asks the user to confirm moving storage to the path carried in Args, and on confirmation
 * switches storage in the background while the host view shows progress and then the result. The
 * positive button calls onConfirm, which shows a loading dialog, runs the change-storage
 * interactor as a Single on the injected schedulers, and turns each ExportResult into a host-view
 * action. The injected fields must be set before the button is pressed, because the click callback
 * reads them.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import com.afollestad.materialdialogs.MaterialDialog
import app.dialogs.HostView
import app.ext.requireHostActivity
import app.ext.subscribeSingleOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.usecase.ChangeStorageInteractor
import app.usecase.ChangeStorageParam
import app.usecase.ExportResult
import com.elnetec.R
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class ChangeStorageDialogFragment :
    CommonHiltPanel<ChangeStorageDialogFragment.Args>() {

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    @Inject
    lateinit var dialogNavigator: HostView

    @Inject
    lateinit var changeStorageInteractor: ChangeStorageInteractor

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .message(R.string.dialog_confirm_changing_storage_content)
            .positiveButton(R.string.dialog_confirm) {
                // The path is read from the arguments only when the user confirms, not when the
                // dialog is built, so Args must be attached by then.
                onConfirm(getParcelable().storagePath)
            }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)
    }

    private fun onConfirm(storagePath: String) {
        // The loading dialog appears before the Single is subscribed; both the success and the
        // error callbacks call hideOffer before doing anything else.
        dialogNavigator.showLoadingDialog()
        changeStorageInteractor.singleOne(ChangeStorageParam(storagePath))
            .subscribeSingleOnAndObserveOn(schedulersProvider)
            .subscribeSingle(
                onSuccess = {
                    dialogNavigator.hideOffer()
                    when (it) {
                        // Only SUCCESS dismisses. A memory shortage gets its own content state,
                        // while an I/O failure shows the same generic toast as onError.
                        ExportResult.SUCCESS ->
                            dialogNavigator.dismissDialog()

                        ExportResult.ERROR_INSUFFICIENT_MEMORY ->
                            dialogNavigator.showContentState(ContentState.INSUFFICIENT_MEMORY)

                        ExportResult.ERROR_UNKNOWN_IO_EXCEPTION ->
                            dialogNavigator.showToast(ToastMessage.UNKNOWN_ERROR)
                    }
                },
                onError = {
                    dialogNavigator.hideOffer()
                    dialogNavigator.showToast(ToastMessage.UNKNOWN_ERROR)
                }
            )
    }

    @Parcelize
    data class Args(val storagePath: String) : Parcelable

    companion object {
        /**
         * TAG is the class's simple name, and getTag returns that same value.
         */
        val TAG = ChangeStorageDialogFragment::class.java.simpleName
        fun getTag(): String = TAG
    }
}
