/*
 * Asks the user to confirm re-downloading. On confirm it starts the injected use case's
 * completable and does not wait for it. Cancel or dismissal starts nothing.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.notification.base.SchedulersProvider
import app.usecase.PlaybackEventUseCase
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class RedownloadDialog : HiltInjectedBaseFragment<FlagParcelable>() {

    /**
     * Supplies the schedulers that redownload subscribes with.
     */
    @Inject
    lateinit var schedulersProvider: SchedulersProvider
    /**
     * Its completable does the work started by the confirm button; the name is used as it stands.
     */
    @Inject
    lateinit var toggleIsDrmEnabledInteractor: PlaybackEventUseCase


    /**
     * Only the positive button triggers work; the negative button has no callback.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            MaterialDialog(requireHostActivity())
                    .message(R.string.dialog_confirm_redownloading_content)
                    .positiveButton(R.string.button_confirm) { redownload() }
                    .negativeButton(R.string.dialog_cancel)
                    .cancelable(true)

    /**
     * Calls getCompletable() on the injected use case and subscribes through schedulersProvider, so the
     * click does not wait for the result.
     */
    private fun redownload() = toggleIsDrmEnabledInteractor.getCompletable()
            .subscribeCompletableOnJobLogged(schedulersProvider)

    companion object {
        val TAG: String = RedownloadDialog::class.java.simpleName
    }

}
