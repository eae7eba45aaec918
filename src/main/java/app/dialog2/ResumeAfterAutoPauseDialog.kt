/*
 * Offers to resume playback after an automatic pause. The resume action sits on the negative
 * button and closing sits on the positive one. Resume first cancels notification 4137 through the
 * wrapper and then calls play on the controller. Close, cancel or a back press just dismisses the
 * dialog.
 */
package app.dialog2

import android.os.Bundle
import com.elnetec.R
import com.elnetec.domain.feature.playback.PlaybackControls
import app.args.FlagParcelable
import com.afollestad.materialdialogs.MaterialDialog
import app.notification2.NotificationManagerWrapper
import app.ext.requireHostActivity
import javax.inject.Inject

class ResumeAfterAutoPauseDialog : CommonHiltSheet<FlagParcelable>() {

    @Inject
    lateinit var playerController: PlaybackControls

    @Inject
    lateinit var notificationManagerWrapper: NotificationManagerWrapper

    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog = MaterialDialog(requireHostActivity())
            .message(R.string.dialog_resume_after_auto_pause_content)
            .negativeButton(R.string.dialog_resume) {
                // The notification is cleared before playback restarts, in the same click handler.
                notificationManagerWrapper.cancel(4137)
                playerController.play()
            }
            .positiveButton(R.string.dialog_close)
            .cancelable(true)

    companion object {

        val TAG = ResumeAfterAutoPauseDialog::class.java.simpleName
    }

}
