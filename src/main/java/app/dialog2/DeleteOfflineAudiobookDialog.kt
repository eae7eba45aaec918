package app.dialog2

import app.usecase.DeleteAudiobooksMediaInteractor
import app.usecase.deleteAudiobooksMedia
import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import com.elnetec.R
import k1.c_2
import kotlinx.parcelize.Parcelize
import app.notification.base.SchedulersProvider
import app.model.AudiobookSource
import app.ext.requireHostActivity
import app.ext.subscribeCompletableOnJobLogged
import javax.inject.Inject

class DeleteOfflineAudiobookDialog : HiltFragmentM0<DeleteOfflineAudiobookDialog.Args>() {

    @Inject
    lateinit var deleteAudiobooksMediaInteractor: DeleteAudiobooksMediaInteractor

    @Inject
    lateinit var schedulersProvider: SchedulersProvider

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return c_2(requireHostActivity())
                .j(
                    null,
                    String.format(
                        getString(R.string.dialog_confirm_disabling_available_offline_content),
                        args.sizeText
                    )
                )
                .p(R.string.dialog_confirm) {
                    // Deletion starts only on confirm. Cancel leaves the media in place, and the
                    // dialog keeps no handle to the running deletion.
                    deleteAudiobooksMediaInteractor.deleteAudiobooksMedia(args.audiobookId, false, args.source)
                            .subscribeCompletableOnJobLogged(schedulersProvider)
                }
                .l(R.string.dialog_cancel)
                .a(true)
    }

    /**
     * The source is passed to the delete call unchanged.
     */
    @Parcelize
    data class Args(
        val audiobookId: String,
        val sizeText: String,
        val source: AudiobookSource
    ) : Parcelable

    companion object {

        val TAG = DeleteOfflineAudiobookDialog::class.java.simpleName
    }
}
