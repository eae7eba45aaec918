/*
 * Opens the playback speed dialog on the host with a new FlagParcelable under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.PlaybackSpeedDialog
import app.host.HostContract

internal object ShowPlaybackSpeedMenuDialog : (HostContract) -> Unit {

    override fun invoke(host: HostContract) {
        val args = FlagParcelable()
        val fragment = PlaybackSpeedDialog::class.java.newInstance()
        val bundle = Bundle()
        bundle.putParcelable("FRAGMENT_ARGS", args)
        fragment.arguments = bundle
        // Omits the boolean that most launchers here pass, so HostContract's two-argument
        // showDialog applies.
        host.showDialog(fragment, PlaybackSpeedDialog.TAG)
    }
}
