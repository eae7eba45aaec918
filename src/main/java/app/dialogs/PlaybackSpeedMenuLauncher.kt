/*
 * Shows the playback speed menu as a new PlaybackSpeedDialog2 with a default FlagParcelable
 * argument on each call; the tag given to the host comes from PlaybackSpeedDialog.TAG.
 */
package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.dialog2.PlaybackSpeedDialog
import app.dialog2.PlaybackSpeedDialog2
import app.host.HostContract

object PlaybackSpeedMenuLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        val fragment = PlaybackSpeedDialog2::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as PlaybackSpeedDialog2,
            PlaybackSpeedDialog.TAG,
            true
        )
    }
}
