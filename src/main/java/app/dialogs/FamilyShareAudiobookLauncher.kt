/*
 * Shows a FamilyShareDialog through the host, storing the caller-supplied Args under
 * FRAGMENT_ARGS; the same Args given at construction go into every dialog this launcher shows.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.FamilyShareDialog
import app.host.HostContract

class FamilyShareAudiobookLauncher(
    private val args: FamilyShareDialog.Args
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val fragment = FamilyShareDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as FamilyShareDialog,
            FamilyShareDialog.TAG,
            true
        )
    }
}
