/*
 * Asks the user what to do with an audiobook whose tracks are outdated, using the parcelled Args.
 * Both the message and the positive button label switch on notDownloadedOrProgressOnStream: either
 * reset progress or remove files. A footer shows the overall progress as a duration. The positive
 * button calls confirmUpdate and the negative one calls handleOutdatedMedia on the controller,
 * each with the audiobook id. Neither back nor an outside touch dismisses the dialog, so one of
 * the two must be chosen.
 */
package app.dialog2

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import app.ext.formatDurationLabel
import app.ext.requireHostActivity
import app.media2.MediaOutdateController
import com.afollestad.materialdialogs.MaterialDialog
import com.elnetec.R
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.parcelize.Parcelize

class OutdatedTracksDialog : HiltHomeFragment<OutdatedTracksDialog.Args>() {
    @Parcelize
    data class Args(
        val audiobookId: String,
        val audiobookName: String,
        val notDownloadedOrProgressOnStream: Boolean,
        val overallProgressInMs: Int,
    ) : Parcelable

    @Inject
    lateinit var mediaUpdateManager: MediaOutdateController

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The text is the outdated message, a blank line, then the progress footer.
        val message = buildOutdatedMessage(getParcelable().notDownloadedOrProgressOnStream, getParcelable().audiobookName) +
            "\n\n" +
            formatOverallProgress(getParcelable().overallProgressInMs)
        val buttonLabel = getButtonLabel(getParcelable().notDownloadedOrProgressOnStream)
        return MaterialDialog(requireHostActivity())
            .title(R.string.dialog_tracks_outdated_title)
            .message(text = message)
            .positiveButton(text = buttonLabel) { resetTracks() }
            .negativeButton(R.string.dialog_keep) { keepTracks() }
            .cancelOnTouchOutside(false)
            .also { isCancelable = false }
    }

    private fun formatOverallProgress(overallProgressInMs: Int): String {
        // The Int is widened to Long for the extension and labelled as milliseconds, then placed
        // into the footer template.
        val overallProgressToDisplay = overallProgressInMs.toLong().formatDurationLabel(requireHostActivity(), TimeUnit.MILLISECONDS)
        return getString(R.string.dialog_tracks_outdated_progress_footer).format(overallProgressToDisplay)
    }

    private fun buildOutdatedMessage(notDownloadedOrProgressOnStream: Boolean, audiobookName: String): String {
        return when (notDownloadedOrProgressOnStream) {
            true -> getString(R.string.dialog_tracks_outdated_and_files_not_downloaded_or_progress_on_stream_with_name_content).format(audiobookName)
            false -> getString(R.string.dialog_tracks_outdated_and_files_downloaded_with_name_content).format(audiobookName)
        }
    }

    private fun getButtonLabel(notDownloadedOrProgressOnStream: Boolean): String {
        return when (notDownloadedOrProgressOnStream) {
            true -> getString(R.string.dialog_reset_progress)
            false -> getString(R.string.dialog_remove_files)
        }
    }

    private fun keepTracks() {
        // Choosing keep still reports to the controller, through handleOutdatedMedia, with the
        // same audiobook id.
        mediaUpdateManager.handleOutdatedMedia(getParcelable().audiobookId)
    }

    private fun resetTracks() {
        mediaUpdateManager.confirmUpdate(getParcelable().audiobookId)
    }

    companion object {
        val TAG = OutdatedTracksDialog::class.java.simpleName
    }
}
