/*
 * Wraps a fixed text as a host action that passes it to showToast.
 */
package app.dialogs

import app.host.HostContract

class TextApplyAction(
    private val text: String
) : (HostContract) -> Unit {
    override fun invoke(host: HostContract) {
        applyText(host)
    }

    private fun applyText(host: HostContract) {
        host.showToast(text)
    }
}
