/*
 * Resolves the toast kind's string resource through the host activity and hands the text to the
 * navigator's showTitle.
 */
package app.dialogs

import app.host.HostContract
import com.elnetec.presentation.common.base.host.enums.ToastMessage

class ToastMessageLauncher(
    private val toastKind: ToastMessage,
    private val navigator: DialogNavigator,
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) = show(host)
    fun show(host: HostContract) {
        navigator.showTitle(host.activity.getString(toastKind.contentResId))
    }
}
