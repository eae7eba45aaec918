/*
 * Shows a PlaybackJumpDialog through the host, wrapping the requested playback direction in the
 * dialog's Args under FRAGMENT_ARGS.
 */
package app.dialogs

import android.os.Bundle
import app.dialog2.PlaybackJumpDialog
import app.host.HostContract
import app.playback.PlaybackDirection

class JumpTimeLauncher(private val direction: PlaybackDirection) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)
    fun show(host: HostContract) {
        val args = PlaybackJumpDialog.Args(direction)
        val fragment = PlaybackJumpDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        // Only two values are passed, so the two-argument form of showDialog is used, whereas the
        // other launchers set the third value explicitly.
        host.showDialog(
            fragment as PlaybackJumpDialog,
            PlaybackJumpDialog.TAG
        )
    }
}
