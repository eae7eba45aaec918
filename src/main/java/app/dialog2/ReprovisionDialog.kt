/*
 * Asks the user to confirm re-downloading. On confirm, it starts the completable from
 * reprovisioningInteractor through subscribeCompletableOnJobLogged with schedulersProvider.
 * Cancelling or dismissing starts nothing.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import app.args.FlagParcelable
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.usecase.ScreenReporter
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import javax.inject.Inject

class ReprovisionDialog : HiltReprovisionDialog<FlagParcelable>() {

    companion object {
        val TAG = ReprovisionDialog::class.java.simpleName

        fun getTag() = TAG
    }

    @Inject lateinit var appPrefs: PlayerState

    @Inject lateinit var schedulersProvider: SchedulersProvider

    @Inject lateinit var reprovisioningInteractor: ScreenReporter

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
            .message(R.string.dialog_confirm_redownloading_content)
            .positiveButton(R.string.button_confirm) { reprovision() }
            .negativeButton(R.string.dialog_cancel)
            .cancelable(true)
    }

    /**
     * getCompletable is called anew on each confirm press. The dialog does not observe the result
     * and keeps nothing from the call.
     */
    private fun reprovision() {
        reprovisioningInteractor.getCompletable()
            .subscribeCompletableOnJobLogged(schedulersProvider)
    }
}
