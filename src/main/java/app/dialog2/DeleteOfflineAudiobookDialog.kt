/*
 * Asks the user to confirm removing an audiobook's offline content and quotes its size in the
 * message. On confirm, it calls deleteAudiobooksMedia with the id and source from Args and the
 * flag false. It then subscribes the returned stream through subscribeCompletableOnJobLogged with
 * the schedulers provider. Cancel or a back press dismisses the dialog without doing anything. All
 * input comes from Args, read through getParcelable.
 */
package app.dialog2

import app.usecase.OtherParamsInteractor
import app.usecase.deleteAudiobooksMedia
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import com.elnetec.R
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.parcelize.Parcelize
import app.notification.base.SchedulersProvider
import app.model.EntryPoint2
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import javax.inject.Inject

class DeleteOfflineAudiobookDialog : HiltDeleteOfflineAudiobookDialog<DeleteOfflineAudiobookDialog.Args>() {

    @Inject
    lateinit var deleteAudiobooksMediaInteractor: OtherParamsInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return MaterialDialog(requireHostActivity())
                .message(
                    null,
                    String.format(
                        getString(R.string.dialog_confirm_disabling_available_offline_content),
                        getParcelable().sizeText
                    )
                )
                .positiveButton(R.string.dialog_confirm) {
                    // The Args are read again at click time, so the values used are the ones the
                    // fragment holds when the button is pressed.
                    deleteAudiobooksMediaInteractor.deleteAudiobooksMedia(getParcelable().audiobookId, false, getParcelable().source)
                            .subscribeCompletableOnJobLogged(schedulersProvider)
                }
                .negativeButton(R.string.dialog_cancel)
                .cancelable(true)
    }

    /**
     * Arguments that are parcelled into the fragment, so the dialog can be rebuilt with the same
     * audiobook, size text and entry point.
     */
    @Parcelize
    data class Args(
        val audiobookId: String,
        val sizeText: String,
        val source: EntryPoint2
    ) : Parcelable

    companion object {

        val TAG = DeleteOfflineAudiobookDialog::class.java.simpleName
    }
}
