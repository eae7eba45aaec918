/*
 * Shows a DeleteOfflineAudiobookDialog through the host, passing the audiobook's id, title and
 * entry point as the dialog's arguments so it can act on that download.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.DeleteOfflineAudiobookDialog
import app.host.HostContract
import app.model.EntryPoint2

class ConfirmRemoveDownloadedLauncher(
    private val audiobookId: String,
    private val title: String,
    private val source: EntryPoint2,
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        // Args bundles all three values and must be Parcelable for putParcelable.
        val args = DeleteOfflineAudiobookDialog.Args(audiobookId, title, source)
        // Class.newInstance needs a public no-argument constructor, so all values reach the dialog
        // through arguments and not through its constructor.
        val fragment = DeleteOfflineAudiobookDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        // False here matches the logout-code launcher, while most launchers pass true.
        host.showDialog(
            fragment as DeleteOfflineAudiobookDialog,
            DeleteOfflineAudiobookDialog.TAG,
            false
        )
    }
}
