package app.dialogs

import android.os.Bundle
import app.args.FlagParcelable
import app.host.HostContract
import app.welralin.WelraLinDialog

/**
 * A stateless object; each call builds a fresh WelraLinDialog with a default FlagParcelable.
 */
object WelraLinLauncher : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)

    fun show(host: HostContract) {
        val args = FlagParcelable()
        // Only the raw type is checked.
        val fragment = WelraLinDialog::class.java.newInstance()
        fragment.arguments = Bundle().apply { putParcelable("FRAGMENT_ARGS", args) }
        host.showDialog(
            fragment as WelraLinDialog,
            WelraLinDialog.tagName(),
            true
        )
    }
}
